/*
 * Exposes read-only views of a basket source: deduplicated content, quantity and selection
 * streams, the basket's purchase value, whether a product/offer pair is present, and a one-shot
 * lookup of a matching item. Every item lookup matches on both productId and offerId through
 * findBasketItem.
 */
package app.basket2

import basket.BasketData
import basket.BasketItemData
import com.evsazo.shop.money.MonetaryValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class BasketFlowProvider(
    private val getBasketInteractor: BasketFlowSource,
) {
    suspend fun getItemPrice(productId: String, offerId: String): String? {
        return findItemPrice(productId = productId, offerId = offerId)
    }

    fun basketContentFlow() = getBasketInteractor.basketFlow.distinctUntilChanged()

    fun basketItemsFlow() = getBasketInteractor.quantityFlow.distinctUntilChanged()

    fun basketMonetaryValueFlow(): Flow<MonetaryValue?> {
        return getBasketInteractor.basketFlow.basketMonetaryValueFlow()
    }

    fun basketTotalsFlow() = getBasketInteractor.isSelectedFlow.distinctUntilChanged()

    fun containsOfferFlow(productId: String, offerId: String): Flow<Boolean> {
        return offerInBasketFlow(
            productId = productId,
            offerId = offerId,
        )
    }

    private fun offerInBasketFlow(productId: String, offerId: String): Flow<Boolean> {
        return getBasketInteractor.basketFlow.containsOfferFlow(
            productId = productId,
            offerId = offerId,
        )
    }

    /**
     * Reads only the first emission. A failed Result is rethrown by getOrThrow, and when no item
     * matches the result is null rather than an error.
     */
    private suspend fun findItemPrice(productId: String, offerId: String): String? {
        return getBasketInteractor
            .basketFlow
            .first().getOrThrow()
            .findBasketItem(
                productId = productId,
                offerId = offerId,
            )
            ?.id
    }

    // Emits only successfully loaded baskets, skipping failures.
    private fun Flow<Result<BasketData>>.nonNullBasketFlow(): Flow<BasketData> {
        return map { it.getOrNull() }.filterNotNull()
    }

    /**
     * If several items share the pair, the first one in list order wins.
     */
    private fun BasketData.findBasketItem(productId: String, offerId: String): BasketItemData? {
        return items.firstOrNull {
            it.productId == productId && it.offerId == offerId
        }
    }

    private fun Flow<Result<BasketData>>.containsOfferFlow(
        productId: String,
        offerId: String,
    ): Flow<Boolean> {
        // A failed load emits nothing, so collectors keep the previous Boolean instead of seeing
        // false. Equal consecutive values are not suppressed.
        return nonNullBasketFlow()
            .map { it.findBasketItem(productId = productId, offerId = offerId) != null }
    }

    private fun Flow<Result<BasketData>>.basketMonetaryValueFlow(): Flow<MonetaryValue?> {
        // Unlike containsOfferFlow, a failed load emits null here instead of being skipped.
        return map { it.getOrNull()?.summary?.purchaseValue }
    }
}
