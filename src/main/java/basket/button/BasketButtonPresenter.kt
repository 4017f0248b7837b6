/*
 * Drives a basket button's state by merging locally set progress and failure states with a flow
 * saying whether the product's offer is in the basket, dropping consecutive repeats. The
 * NotInBasket state carries the add action and InBasket carries the remove action. Each action
 * launches a coroutine on the given scope that shows a progress state and calls the view model. On
 * failure it shows an error and restores the prior button state. Success sets nothing here,
 * because the next state arrives through the basket-contents flow.
 */
package basket.button

import android.content.Context
import com.evsazo.shop.basket2.domain.models.BasketException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import product.basket.BasketButtonData
import resources.StringRes

internal class BasketButtonPresenter(
    private val basketButtonData: BasketButtonData,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val viewModel: BasketButtonViewModel,
) : StateHolder {

    /**
     * Created once, so both the failure path and the basket flow hand out these same two
     * instances.
     */
    private val addState: ButtonState = ButtonState.NotInBasket(::addToBasket)
    private val removeState: ButtonState = ButtonState.InBasket(::removeFromBasket)
    private val stateFlow = MutableStateFlow<ButtonState>(ButtonState.Initial)

    // Progress states set locally, interleaved with the state derived from the basket contents.
    override val state: Flow<ButtonState> = merge(
        stateFlow,
        viewModel.observeRecommendations(basketButtonData).map { selectState(it) },
    ).distinctUntilChanged()

    private fun addToBasket(): Job = coroutineScope.launch {
        stateFlow.value = ButtonState.AddingToBasket
        runCatching { viewModel.loadRecommendations(basketButtonData) }
            .onFailure { e ->
                if (e is CancellationException) throw e
                showError(e, context.getString(StringRes.addToBasketError))
                stateFlow.value = addState
            }
    }

    private fun removeFromBasket(): Job = coroutineScope.launch {
        stateFlow.value = ButtonState.RemovingFromBasket
        runCatching { viewModel.refreshRecommendations(basketButtonData) }
            .onFailure { e ->
                showError(e, context.getString(StringRes.removeFromBasketError))
                stateFlow.value = removeState
            }
    }

    private fun showError(e: Throwable, default: String) {
        var message: String = default
        if (e is BasketException) {
            // The first error's markdown message is used; an empty list or a null message keeps
            // the default text.
            message = e.errorMessages.firstOrNull()?.markdownMessage ?: message
        }
        viewModel.showMessage(message)
    }

    private fun selectState(inBasket: Boolean): ButtonState {
        return if (inBasket) removeState else addState
    }
}
