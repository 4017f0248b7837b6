/*
 * Pairs a delivery duration text with optional stock scarcity, graded as in stock or scarce.
 */
package app.offer

data class DeliveryInformation(
    val duration: String,
    val scarcity: ScarcityInfo?,
) {

    data class ScarcityInfo(
        val level: ScarcityLevel,
    )

    enum class ScarcityLevel {
        IN_STOCK,
        SCARCE,
    }
}
