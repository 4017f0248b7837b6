package productdetail

import app.settings5.Experiment
import app.settings5.Variant

/**
 * The experiment that shows the look carousel on the product page; its variant A turns it on.
 */
object ScreenContent {
    private val experiment = Experiment(
        key = "PdpLookCarousel",
        variants = setOf(Variant.getControlVariant(), Variant.getVariantA()),
        description = "Product page look carousel",
    )

    fun current() = experiment
}
