/*
 * Drives the select subscription toggle on a product page. It combines loaded product details with
 * the select state, adds or removes the subscription in the basket when toggled, and emits
 * animation or idle events on success. Work runs in a background scope with a supervisor job, so
 * one failed launch does not cancel the others. dispose cancels that scope and clears the
 * disposables.
 */
package selectblock

import app.pdp.analytics.PdpAnalyticsTracker
import androidx.lifecycle.asLiveData
import app.basket2.AddToBasketUseCase
import app.basket2.BasketRemovalFacade
import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import com.evsazo.shop.pdp.PdpAction
import dispatchers.AppDispatchers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation4.Destination
import app.actions.ProductPageController
import select.SelectInteractor
import select.SelectState

class SelectBlockPresenter(
    private val addToBasketInteractor: AddToBasketUseCase,
    private val productPageController: ProductPageController,
    private val removeFromBasketInteractor: BasketRemovalFacade,
    private val pdpTracker: PdpAnalyticsTracker,
    private val selectInteractor: SelectInteractor,
) : SelectBlockViewModel {
    private val subscriptions = CompositeDisposable()

    private val scope = CoroutineScope(AppDispatchers.background() + SupervisorJob())

    /**
     * With no replay and one slot that drops the oldest item, tryEmit never suspends, and a
     * collector that arrives late misses earlier events.
     */
    private val events = MutableSharedFlow<ProductDetailsLoadState>(0, 1, BufferOverflow.DROP_OLDEST)
    override val eventsFlow: SharedFlow<ProductDetailsLoadState> = events

    private val actions = MutableSharedFlow<PdpAction>(0, 1, BufferOverflow.DROP_OLDEST)
    override val actionsFlow: MutableSharedFlow<PdpAction> = actions

    /**
     * Only successful product loads pass. combine waits for both sources to have a value, then
     * emits a pair on every change from either.
     */
    private val selectState = productPageController
        .productDetails
        .map { it.getOrNull() }
        .filterNotNull()
        .combine(selectInteractor.observeSelectData().map { it.state }) { product, state -> product to state }

    private val selectViewFlow = selectState
        .filter { (_, state) -> state != SelectState.SUBSCRIBED }
        .map { (product, state) ->
            SelectBlockViewData(
                product.selectBlock ?: throw IllegalArgumentException("Required value was null."),
                isChecked = state == SelectState.IN_BASKET
            )
        }

    /**
     * onSelectToggled reads this value synchronously. It stays null until the LiveData has an
     * active observer and a first item arrives.
     */
    private val selectViewData = selectViewFlow.distinctUntilChanged().asLiveData()

    /**
     * Adds an item to the basket, updates the ui on success
     */
    private fun addSelectSubscription() {
        scope.launch {
            try {
                addToBasketInteractor.addSubscriptionToBasket(BasketSubscriptionType.SELECT)
                events.tryEmit(ProductDetailsLoadState.Animate)
            } catch (throwable: Throwable) {
                Logger.error(throwable, "Failed to add Select subscription to basket")
                // On failure no event is emitted; instead the page controller is asked to refresh.
                productPageController.refresh()
            }
        }
    }

    private fun removeSelectSubscription() {
        scope.launch {
            try {
                removeFromBasketInteractor.removeSubscription(BasketSubscriptionType.SELECT)
                events.tryEmit(ProductDetailsLoadState.Idle)
            } catch (throwable: Throwable) {
                Logger.error(throwable, "Failed to remove Select subscription from basket")
                productPageController.refresh()
            }
        }
    }

    override fun dispose() {
        scope.cancel()
        subscriptions.dispose()
    }

    override fun onSelectToggled(
        checked: Boolean,
        selectChoice: String?
    ) {
        // With nothing cached, value?.isChecked is null and matches neither true nor false, so the
        // toggle proceeds.
        if (checked == this.selectViewData.value?.isChecked) {
            // Already in the requested state
            return
        }
        if (checked) {
            addSelectSubscription()
        } else {
            removeSelectSubscription()
        }
        // Tracking runs right after the launch, before the basket call finishes, and whether or
        // not it succeeds.
        pdpTracker.trackSelectChoice(selectChoice)
    }

    /**
     * Navigation is emitted at once, while tracking reads the first select state asynchronously.
     */
    override fun onStart() {
        val destination = Destination.SelectInfo()
        actions.tryEmit(PdpAction.NavigateTo(destination))
        scope.launch {
            val inBasket = selectInteractor.observeSelectData().first().state == SelectState.IN_BASKET
            pdpTracker.trackSelectPopupChoice(inBasket)
        }
    }
}
