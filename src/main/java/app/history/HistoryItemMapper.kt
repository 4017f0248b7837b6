/*
 * Builds the app's ProductHistoryItem from one product-history response entry, mostly copying
 * fields one to one. Price display is handed to PriceInfoMapper, which receives the pricing
 * visibility flag, the raw pricing, the promotion labels and the select-product data. Delivery
 * data is read twice: once as text and once converted to scarcity data. ProductHistoryMapper calls
 * mapItem once per history entry, passing the same visibility flag each time.
 */
package app.history

import app.delivery.mapper.toDeliveryInfo
import app.pricing2.PriceInfoMapper
import app.producthistory.ProductHistoryItem
import com.evsazo.shop.product.data.offer.SelectOffer
import com.evsazo.shop.producthistory.response.ProductHistoryItemResponse

class HistoryItemMapper(
    private val pricingMapper: PriceInfoMapper,
) {
    /**
     * availabilityDescription always takes deliveryDescription, so when deliveryInfo is present
     * the two delivery text fields can differ; scarcityData is null whenever deliveryInfo is null.
     */
    fun mapItem(
        response: ProductHistoryItemResponse,
        isPricingVisible: Boolean,
    ): ProductHistoryItem {
        // The delivery text uses deliveryInfo's description when deliveryInfo is present and falls back
        // to deliveryDescription otherwise. summary is always null here.
        return ProductHistoryItem(
            id = response.id,
            offerId = response.offerId,
            title = response.title,
            subtitle = response.subtitle,
            rating = response.rating,
            image = response.imageUrl,
            price = response.price,
            listPrice = response.listPrice,
            deliveryInfo = if (response.deliveryInfo != null) response.deliveryInfo.description else response.deliveryDescription,
            availabilityDescription = response.deliveryDescription,
            summary = null,
            isEbook = response.ebook,
            download = response.download,
            borrowable = response.borrowable,
            orderable = response.orderable,
            deliverable = response.deliverable,
            preOrderable = response.preOrderable,
            audiobook = response.audiobook,
            pricing = pricingMapper.buildPriceInfo(
                isPricingVisible,
                response.pricing,
                response.promotionLabels,
                response.selectProduct,
                true,
            ),
            selectOffer = response.selectProduct?.let {
                // Built only when selectProduct is present, so selectOffer is null otherwise;
                // selectLabel is carried over as selectProductLabel.
                SelectOffer(
                    selectProduct = it.selectProduct,
                    selectProductLabel = it.selectLabel,
                    selectPrice = it.selectPrice,
                )
            },
            tags = response.tags,
            scarcityData = response.deliveryInfo?.toDeliveryInfo(),
        )
    }
}
