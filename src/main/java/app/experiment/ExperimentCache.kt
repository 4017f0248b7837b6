/*
 * Caches experiments as key-to-variant-name strings in one preference store, with the save time
 * kept in seconds in a second store; saving replaces every entry and restarts the 30-day lifetime
 * that isExpired checks.
 */
package app.experiment

import app.settings5.Experiment
import app.settings5.Variant
import preferences.PreferenceStore
import java.time.Instant
import java.time.Period

/**
 * Stores experiments in preferences.
 */
class ExperimentCache(
    private val preferences: PreferenceStore,
    private val config: PreferenceStore,
) : ExperimentCacheContract {
    
    companion object {
        
        private const val TIMESTAMP_KEY = "com.evsazo.shop.experimentation.cache.timestamp"
        
        /** The lifetime of the stored experiments. */
        private val maxAge = Period.ofDays(30)
    }
    
    /**
     * With no saved timestamp the default 0 gives the epoch, so isExpired reports true until the
     * first save.
     */
    private val readTimestamp: Instant
        get() = Instant.ofEpochSecond(config.get(TIMESTAMP_KEY, default = 0L))
    
    /**
     * Every stored key is read back; blank values are dropped, and each remaining value becomes
     * the only and active variant of a rebuilt experiment.
     */
    override fun get(): List<Experiment> = preferences
        .keys()
        .associateWith { key -> preferences.get(key, default = "") }
        .filterValues(String::isNotBlank)
        .map { (key, value) ->
            val variant = Variant(value)
            
            Experiment(key, variants = setOf(variant), activeVariant = variant)
        }
    
    override val isExpired: Boolean
        get() = Instant.now().isAfter(readTimestamp + maxAge)
    
    override fun saveExperiments(experiments: Collection<Experiment>) {
        preferences.clear()
        config.put(TIMESTAMP_KEY, Instant.now().epochSecond)
        
        for (experiment in experiments) {
            preferences.put(experiment.key, experiment.resolvedVariant.name)
        }
    }
    
    override fun clear() {
        preferences.clear()
        config.remove(TIMESTAMP_KEY)
    }
}
