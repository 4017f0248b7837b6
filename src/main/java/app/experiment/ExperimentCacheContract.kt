package app.experiment

import app.settings5.Experiment

/**
 * Keeps the last experiments fetched from the backend for a while.
 */
interface ExperimentCacheContract {
    fun get(): List<Experiment>
    val isExpired: Boolean
    fun saveExperiments(experiments: Collection<Experiment>)
    fun clear()
}
