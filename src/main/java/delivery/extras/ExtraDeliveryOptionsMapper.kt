package delivery.extras

import com.evsazo.shop.product.detail.data.extradelivery.ExtraDeliveryOptionsResponse

/** The page's extra delivery options, for shoppers without Select and for Select members. */
class ExtraDeliveryOptionsMapper {
    fun map(
        defaultOptions: ExtraDeliveryOptionsResponse?,
        selectOptions: ExtraDeliveryOptionsResponse?,
    ): ExtraDeliveryOptionsVariants = ExtraDeliveryOptionsVariants(
        default = defaultOptions?.let { ExtraDeliveryOptions(it.title, it.html) },
        select = selectOptions?.let { ExtraDeliveryOptions(it.title, it.html) },
    )
}
