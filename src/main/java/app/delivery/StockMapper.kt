/*
 * Maps a nullable stock response to DeliveryInfo, carrying its label and translating its scarcity
 * level one to one.
 */
package app.delivery

import com.evsazo.shop.product.data.delivery.InStockResponse
import com.evsazo.shop.product.data.delivery.ScarcityLevelResponse

/**
 * A null receiver yields null rather than a DeliveryInfo.
 */
fun InStockResponse?.toStockInfo(): DeliveryInfo? = this?.let {
    DeliveryInfo(
        it.label,
        it.scarcityLevel.toScarcityLevel()
    )
}

/**
 * There is no else branch, so any new ScarcityLevelResponse constant needs a mapping here before
 * this compiles.
 */
fun ScarcityLevelResponse.toScarcityLevel(): ScarcityLevel = when (this) {
    ScarcityLevelResponse.IN_STOCK -> ScarcityLevel.IN_STOCK
    ScarcityLevelResponse.SCARCE -> ScarcityLevel.SCARCE
}
