package app.settings5

import kotlinx.coroutines.flow.SharedFlow

/**
 * The A/B experiments the user takes part in, each with the variant the user sees.
 */
interface Experiments {
    val experiments: SharedFlow<Set<Experiment>>
    suspend fun refresh()
    fun isVariantActive(experiment: Experiment, variant: Variant): Boolean
    fun toggleExperiment(experimentKey: String, variantName: String)

    fun isInVariant(experiment: Experiment, variant: Variant): Boolean = isVariantActive(experiment, variant)
    fun hasVariant(experiment: Experiment, variant: Variant): Boolean = isVariantActive(experiment, variant)

    /** On when the user sees the experiment's variant A; an experiment the list lacks is off. */
    fun isEnabled(experiment: Experiment): Boolean = isVariantActive(experiment, Variant.getVariantA())
}
