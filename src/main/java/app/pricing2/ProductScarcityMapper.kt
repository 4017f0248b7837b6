package app.pricing2

import com.evsazo.shop.product.data.response.ProductScarcityResponse
import app.delivery.DeliveryInfo
import app.delivery.toScarcityLevel

/**
 * Maps [ProductScarcityResponse] object to a [DeliveryInfo] object.
 */
class ProductScarcityMapper {

    /**
     * Maps a response to DeliveryInfo object.
     */
    fun mapScarcity(response: ProductScarcityResponse): DeliveryInfo {
        // The label is passed through unchanged; only the scarcity level is converted through
        // toScarcityLevel.
        return DeliveryInfo(
            label = response.label,
            scarcityLevel = response.scarcityLevel.toScarcityLevel()
        )
    }
}
