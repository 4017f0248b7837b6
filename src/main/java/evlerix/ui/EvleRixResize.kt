package evlerix.ui

import app.settings5.Experiment
import app.settings5.Variant

/**
 * The experiment that lets the day-deal tile resize; its variant A turns it on.
 */
object EvleRixResize {
    val experiment = Experiment(
        key = "EvleRixResize",
        variants = setOf(Variant.getControlVariant(), Variant.getVariantA()),
        description = "Day deal resize",
    )
}
