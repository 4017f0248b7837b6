/*
 * Backs the basket button with basket use cases by reporting whether a product offer is in the
 * basket, adding one unit of it, removing it, and emitting toast events. Adding and removing both
 * pass the button data's product and offer ids along with the matching analytics. Messages go into
 * a shared flow that is exposed as state.
 */
package basket.button

import androidx.lifecycle.ViewModel
import app.basket2.AddToBasketUseCase
import app.basket2.BasketFlowProvider
import app.basket2.BasketRemovalFacade
import basket.BasketAddItem
import basket.BasketRemoveItem
import com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import product.basket.BasketButtonData

internal class BasketButtonViewModel2(
    private val addToBasketInteractor: AddToBasketUseCase,
    private val getBasketInteractor: BasketFlowProvider,
    private val removeFromBasketInteractor: BasketRemovalFacade,
) : ViewModel(), BasketButtonViewModel {

    private val events: MutableSharedFlow<RecommendationsEvent> =
        MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE)

    override val state: Flow<RecommendationsEvent> = events

    override fun observeRecommendations(data: BasketButtonData): Flow<Boolean> {
        return getBasketInteractor.containsOfferFlow(data.productId, data.offerId)
    }

    override suspend fun loadRecommendations(data: BasketButtonData) {
        addToBasketInteractor.addToBasket(
            item = BasketAddItem(
                productId = data.productId,
                offerId = data.offerId,
                quantity = QUANTITY,
            ),
            analytics = data.basketAddAnalytics,
        )
    }

    override suspend fun refreshRecommendations(data: BasketButtonData) {
        val itemPrice = getBasketInteractor.getItemPrice(
            productId = data.productId,
            offerId = data.offerId,
        ) ?: return

        removeFromBasketInteractor.removeItem(
            request = BasketRemoveItem(
                id = itemPrice,
                offerId = data.offerId,
                productId = data.productId,
            ),
            analytics = data.basketRemoveAnalytics,
        )
    }

    override fun showMessage(text: String) {
        events.tryEmit(RecommendationsEvent.ShowToast(text = text))
    }

    private companion object {
        /**
         * Each add puts exactly one unit in the basket.
         */
        const val QUANTITY = 1
    }
}
