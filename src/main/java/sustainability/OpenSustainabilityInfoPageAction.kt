package sustainability

import app.product.sustainability2.SustainabilityInfo

/**
 * Click action that hands the [info] and the [hookId] to [onClick].
 * Being a data class, two actions with the same values are equal.
 */
internal data class OpenSustainabilityInfoPageAction(
    private val hookId: String?,
    private val info: SustainabilityInfo?,
    private val onClick: (info: SustainabilityInfo?, id: String?) -> Unit,
) : () -> Unit {
    /**
     * Passes info first, then hookId, matching the onClick parameter order.
     */
    override fun invoke() {
        onClick(info, hookId)
    }
}
