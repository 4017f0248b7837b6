package app.experiment

import app.settings5.Experiment
import app.settings5.Variant
import kotlinx.coroutines.flow.StateFlow

/**
 * Variants chosen on the device (e.g. from the debug menu) that override the backend's, by
 * experiment key.
 */
interface ExperimentConfig {
    val variants: StateFlow<Map<String, Variant>>
    fun saveVariant(experiment: Experiment, variant: Variant)
    fun clear()
}
