package pdp

import app.settings5.Experiment

/**
 * The product page's experiments. No file gives their keys, so each stands under an empty key that
 * no experiment list holds and stays off.
 */
object Actions {
    val SELECT_POINTS = Experiment(key = "", variants = emptySet())
}
