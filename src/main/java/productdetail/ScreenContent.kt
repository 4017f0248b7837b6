package productdetail

import app.settings5.Experiment

/**
 * The experiment that shows the look carousel on the product page. No file gives its key, so it
 * stands under an empty key that no experiment list holds and stays off.
 */
object ScreenContent {
    fun current() = Experiment(key = "", variants = emptySet())
}
