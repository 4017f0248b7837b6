/*
 * Drives a screen that toggles a Select subscription in the basket. It records analytics for the
 * view, the toggle and the next step, and adds or removes the subscription in a coroutine. Network
 * and HTTP failures become message events and a navigation event signals the next step. promoState
 * follows the basket totals through a refreshable stream, which is re-emitted after a failed
 * toggle.
 */
package app.basket.select

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.basket2.AddToBasketUseCase
import app.basket2.BasketFlowProvider
import app.basket2.BasketRemovalFacade
import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import lifecycle.events.SingleEventLiveData
import lifecycle.events.toLiveData
import lifecycle.events.trigger
import app.messages.MessageEvent
import resources.StringRes
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable
import retrofit2.HttpException
import java.io.IOException
import select.SelectData
import select.SelectInteractor
import logging.Logger

internal class BasketSelectViewModel(
    private val analytics: SelectPromoAnalytics,
    private val addToBasketInteractor: AddToBasketUseCase,
    private val removeFromBasketInteractor: BasketRemovalFacade,
    getBasketInteractor: BasketFlowProvider,
    selectInteractor: SelectInteractor,
) : ViewModel(), DefaultLifecycleObserver {

    val promoState: LiveData<Boolean>

    /**
     * Wraps the basket totals flow so that refresh() can emit its latest value again; a refresh
     * does nothing until something subscribes.
     */
    private val promoStream: RefreshableCombinedObservable<Boolean> =
        RefreshableCombinedObservable(getBasketInteractor.basketTotalsFlow().asObservable())

    init {
        // Runs after promoStream is initialised, because property initialisers and init blocks run
        // in declaration order.
        promoState = promoStream.toLiveData()
    }

    private val navigationEvent = SingleEventLiveData<Unit>()
    val navigation: LiveData<Unit> = navigationEvent

    /**
     * Only the view model writes the mutable events; observers see them as read-only LiveData.
     */
    private val messageEvent = SingleEventLiveData<MessageEvent>()
    val messages: LiveData<MessageEvent> = messageEvent

    /**
     * Lazy, so the Select data is not observed until selectedState is first read; it is then
     * collected in viewModelScope's context.
     */
    val selectedState: LiveData<SelectData> by lazy {
        selectInteractor.observeSelectData().asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * Called only if this view model is added as an observer to a lifecycle.
     */
    override fun onStart(owner: LifecycleOwner) {
        analytics.trackView()
    }

    fun onNextStepClicked() {
        analytics.trackNextStep()
        navigationEvent.trigger()
    }

    fun onSelectToggled(selected: Boolean) {
        analytics.trackToggle(selected)

        viewModelScope.launch {
            try {
                // true adds the SELECT subscription to the basket and false removes it.
                if (selected) {
                    addToBasketInteractor.addSubscriptionToBasket(BasketSubscriptionType.SELECT)
                } else {
                    removeFromBasketInteractor.removeSubscription(BasketSubscriptionType.SELECT)
                }
            } catch (e: IOException) {
                Logger.error(e, "Failed to update Select status in the basket: network error.")
                messageEvent.value = MessageEvent.Error(StringRes.NETWORK_ERROR)

                // Re-emits the last basket totals so that promoState observers get the basket
                // state that the failed change left unchanged.
                refreshPromoStream()
            } catch (e: HttpException) {
                Logger.error(e, "Failed to update Select status in the basket: invalid response.")
                // Retrofit's HttpException covers a non-2xx response, so the user gets a different
                // message than for an I/O failure.
                messageEvent.value = MessageEvent.Error(StringRes.INVALID_RESPONSE)

                refreshPromoStream()
            }
        }
    }

    private fun refreshPromoStream() {
        promoStream.refresh()
    }
}
