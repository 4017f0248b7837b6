/*
 * Basket button data for a product: button kind, label, ids, optional url, info and hook id.
 */
package app.melbera

internal data class RegularMelbeRa(
    val basketButtonType: MelbeRaType,
    val basketButtonText: String,
    val info: ScreenContent?,
    val offerId: String,
    val productId: String,
    val url: String?,
    val addToBasketHookId: String?,
    override val m2Id: String?
) : MelbeRa(m2Id)
