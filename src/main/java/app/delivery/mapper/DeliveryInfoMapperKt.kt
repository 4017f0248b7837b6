/*
 * Converts a product delivery response into a DeliveryInfo, and returns null unless both the label
 * and the scarcity level are present.
 */
package app.delivery.mapper

import com.evsazo.shop.product.data.response.ProductDeliveryInfoResponse
import app.delivery.DeliveryInfo
import app.delivery.toScarcityLevel

fun ProductDeliveryInfoResponse.toDeliveryInfo(): DeliveryInfo? {
    val deliveryLabel = label ?: return null
    val scarcityLevelValue = scarcityLevel ?: return null

    val scarcityLevel = scarcityLevelValue.toScarcityLevel()

    return DeliveryInfo(
        label = deliveryLabel,
        scarcityLevel = scarcityLevel
    )
}
