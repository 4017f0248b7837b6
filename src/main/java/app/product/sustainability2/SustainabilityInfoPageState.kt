/*
 * Screen state that pairs the sustainability data with its assortment-link and close callbacks.
 */
package app.product.sustainability2

data class SustainabilityInfoPageState(
    val sustainabilityInfoState: SustainabilityInfo,

    val onAssortmentUrlClick: () -> Unit,
    val onClose: () -> Unit
)
