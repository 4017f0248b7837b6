package app.delivery

/**
 * The stock label shown with a product and how scarce the stock is.
 */
data class DeliveryInfo(
    val label: String,
    val scarcityLevel: ScarcityLevel,
)
