/*
 * Pairs two delivery option sets, and either one may be absent.
 */
package delivery.extras

data class ExtraDeliveryOptionsVariants(
    val default: ExtraDeliveryOptions?,
    val select: ExtraDeliveryOptions?
)
