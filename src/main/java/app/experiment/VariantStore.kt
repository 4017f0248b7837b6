/*
 * Holds runtime variant overrides for a fixed set of experiments, seeding a state flow from stored
 * names at construction; each change updates the flow and then persists it.
 */
package app.experiment

import app.settings5.Experiment
import app.settings5.Variant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import preferences.PreferenceStore

/**
 * Maintains experiment variants that have received a new variant at runtime.
 */
class VariantStore(
    private val experiments: Set<Experiment>,
    private val preferences: PreferenceStore,
) : ExperimentConfig {
    
    private val state = MutableStateFlow(value = buildVariants())
    
    override val variants: StateFlow<Map<String, Variant>> = state
    
    override fun saveVariant(experiment: Experiment, variant: Variant) {
        // Adding the pair replaces any earlier variant stored under the same experiment key.
        state.update { variants -> variants + (experiment.key to variant) }
        preferences.put(experiment.key, variant.name)
    }
    
    override fun clear() {
        state.update { emptyMap() }
        preferences.clear()
    }
    
    /**
     * Only keys of the given experiments are read, so other stored keys are ignored, and a blank
     * name means no override.
     */
    private fun buildVariants(): Map<String, Variant> = experiments
        .associate { experiment -> experiment.key to preferences.get(experiment.key, default = "") }
        .filterValues(String::isNotBlank)
        .mapValues { (_, value) -> Variant(value) }
}
