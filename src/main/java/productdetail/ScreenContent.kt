package productdetail

import app.settings5.Experiment

/**
 * The experiment that shows the look carousel on the product page: [LookCarouselAnalytics]'s
 * "PDP - Look Carousel".
 */
object ScreenContent {
    fun current(): Experiment = LookCarouselAnalytics.INSTANCE.carouselConfig
}
