/*
 * Builds the basket cost summary from its response. Every row goes through one label, value and
 * extra-info conversion. Optional single rows become null and list rows become empty when absent,
 * while total and totalArticles are always mapped.
 */
package basket.mapper

import basket.BasketSummaryData
import basket.BasketSummaryData.Item as SummaryItem
import com.evsazo.shop.basket2.data.response.BasketSummaryResponse

class SummaryMapper {

    /**
     * This currently delegates to mapItem unchanged, so points rows map exactly like other rows.
     */
    private fun mapPointsItem(item: BasketSummaryResponse.Item): SummaryItem {
        return mapItem(item)
    }

    private fun mapItem(item: BasketSummaryResponse.Item): SummaryItem {
        return SummaryItem(
            label = item.label,
            value = item.value,
            extraInfo = item.extraInfo,
        )
    }

    /**
     * purchaseValue and totalQuantity are passed through untouched, and BasketResultMapper reads
     * purchaseValue from the response directly.
     */
    fun mapSummary(response: BasketSummaryResponse): BasketSummaryData {
        return BasketSummaryData(
            purchaseValue = response.purchaseValue,
            totalQuantity = response.totalQuantity,
            selectDiscount = response.selectDiscount?.let(::mapItem),
            selectPoints = response.selectPoints?.let(::mapPointsItem),
            adjustments = response.adjustments?.map(::mapItem) ?: emptyList(),
            subscriptionCosts = response.subscriptionCosts?.map(::mapItem) ?: emptyList(),
            subtotal = response.subtotal?.let(::mapItem),
            serviceCosts = response.serviceCosts?.let(::mapItem),
            shippingCosts = response.shippingCosts?.let(::mapItem),
            total = mapItem(response.total),
            totalArticles = mapItem(response.totalArticles),
        )
    }
}
