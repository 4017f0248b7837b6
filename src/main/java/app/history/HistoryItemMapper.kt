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
     * The select price is always requested as visible; only the general pricing flag comes from
     * the caller.
     */
    fun mapItem(
        response: ProductHistoryItemResponse,
        isPricingVisible: Boolean,
    ): ProductHistoryItem {
        // deliveryText uses deliveryInfo's description when deliveryInfo is present and falls back
        // to deliveryDescription otherwise. label is always null here.
        return ProductHistoryItem(
            id = response.id,
            offerId = response.offerId,
            title = response.title,
            subtitle = response.subtitle,
            rating = response.rating,
            imageUrl = response.imageUrl,
            price = response.price,
            listPrice = response.listPrice,
            deliveryText = if (response.deliveryInfo != null) response.deliveryInfo.description else response.deliveryDescription,
            deliveryDescription = response.deliveryDescription,
            label = null,
            ebook = response.ebook,
            download = response.download,
            borrowable = response.borrowable,
            orderable = response.orderable,
            deliverable = response.deliverable,
            preOrderable = response.preOrderable,
            audiobook = response.audiobook,
            priceInfo = pricingMapper.buildPriceInfo(
                isPricingVisible = isPricingVisible,
                pricing = response.pricing,
                promotionLabels = response.promotionLabels,
                selectProduct = response.selectProduct,
                isSelectPriceVisible = true,
            ),
            selectProduct = response.selectProduct?.let {
                // Built only when the response has a select product; otherwise selectProduct stays
                // null.
                SelectOffer(
                    isOnSelect = it.selectProduct,
                    selectSubscriptionLabel = it.selectLabel,
                    price = it.selectPrice,
                )
            },
            tags = response.tags,
            deliveryInfo = response.deliveryInfo?.toDeliveryInfo(),
        )
    }
}
