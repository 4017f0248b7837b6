/*
 * Regular purchase block extended with bundle options to choose from.
 */
package app.melbera

internal data class MultibundleMelbeRa(
    val regularMelbeRa: RegularMelbeRa,
    val multiBundleOptions: app.melbera.MultiBundleOptions,
    override val m2Id: String?
) : MelbeRa(m2Id)
