/*
 * Maps a paged product-history response to ProductHistory, converting each history entry in order
 * through HistoryItemMapper and taking totalItems from the page metadata's totalElements.
 */
package app.history

import app.producthistory.ProductHistory
import com.evsazo.shop.producthistory.response.ProductHistoryResponse

class ProductHistoryMapper(
    private val itemMapper: HistoryItemMapper,
) {
    fun mapHistory(response: ProductHistoryResponse, isPricingVisible: Boolean): ProductHistory =
        ProductHistory(
            products = response.history.map { itemMapper.mapItem(it, isPricingVisible) },
            totalItems = response.pageMetadata.totalElements,
        )
}
