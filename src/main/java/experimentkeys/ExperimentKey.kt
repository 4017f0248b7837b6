package experimentkeys

import app.settings5.Experiment

/**
 * Experiments the app asks by name. No file gives their keys, so each stands under an empty key
 * that no experiment list holds and stays off.
 */
object ExperimentKey {
    val BV_3_VIDEOS_CAROUSEL = Experiment(key = "", variants = emptySet())
}
