package app.ads2

import app.settings5.Experiment

/**
 * The experiment that lets the ads SDK start without cookie consent. No file gives its key, so it
 * stands under an empty key that no experiment list holds and stays off.
 */
object ManageWishlistUseCase {
    val experiment = Experiment(key = "", variants = emptySet())
}
