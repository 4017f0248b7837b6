/*
 * Merges the given local experiments, a remote or cached list and config overrides into one set
 * that is shared with a replay of one. A refresh signal, fired at start and by refresh(), fetches
 * and maps the remote list and saves it to the cache; a valid cache supplies a list before the
 * fetch. Each new set is logged per experiment, the lookups block on its latest value, and
 * toggling stores an override through config.
 */
package app.settings5

import app.experiment.ExperimentCache
import app.experiment.ExperimentConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import logging.CrashlyticsKeyLogger
import logging.Logger
import remote.ExperimentMapper
import experiments.ExperimentApi as ExperimentService
import dispatchers.AppDispatchers

class ExperimentRepository(
    experiments: Set<Experiment>,
    private val cache: ExperimentCache,
    private val config: ExperimentConfig,
    private val crashlyticsKeyLogger: CrashlyticsKeyLogger,
    private val mapper: ExperimentMapper,
    private val scope: CoroutineScope,
    private val service: ExperimentService
) : Experiments {
    /**
     * Holds one pending signal and drops further ones while full, so repeated refresh() calls
     * never suspend.
     */
    private val refreshTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    private val remoteExperiments: Flow<List<Experiment>> = flow {
        emit(service.fetchExperiments())
    }.map {
        mapper.map(it)
    }.catch {
        // A failed fetch emits nothing while the cache is still valid, keeping the cached list;
        // once expired it emits an empty list, so the remote part clears.
        if (cache.isExpired) {
            emit(emptyList())
        }
    }

    private val mergedExperiments: Flow<List<Experiment>> = refreshTrigger
        .onStart { emit(Unit) }
        .transformLatest { emitAll(remoteExperiments) }
        .onEach { remoteExperiments ->
            cache.saveExperiments(remoteExperiments)
        }
        .onStart {
            // Runs before the refresh chain: an expired cache wipes both the cache and the saved
            // overrides, otherwise the cached list is emitted first.
            if (cache.isExpired) {
                cache.clear()
                config.clear()
            } else {
                emit(cache.get())
            }
        }

    // Remote experiments win over local ones with the same key; overrides replace the active variant.
    private val experimentsState: SharedFlow<Set<Experiment>> = combine(
        flowOf(experiments),
        mergedExperiments,
        config.variants
    ) { localExperiments, remoteExperiments, experimentOverrides ->
        remoteExperiments
            .plus(localExperiments)
            .distinctBy(Experiment::key)
            .map { experimentOverrides[it.key]?.let { override -> it.copy(activeVariantOverride = override) } ?: it }
            .toSet()
    }
        .distinctUntilChanged()
        .onEach {
            // Every emitted set that differs from the last rewrites one crash-report key per
            // experiment.
            it.forEach {
                logExperiment(it)
            }
        }
        .flowOn(AppDispatchers.background())
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)

    override val experiments: SharedFlow<Set<Experiment>>
        get() = experimentsState

    override suspend fun refresh() {
        refreshTrigger.emit(Unit)
    }

    override fun isVariantActive(experiment: Experiment, variant: Variant): Boolean {
        return findExperiment(experiment.key)?.resolvedVariant == variant
    }

    override fun toggleExperiment(experimentKey: String, variantName: String) {
        val experiment = findExperiment(experimentKey)

        if (experiment == null) {
            Logger.error(
                IllegalStateException("Unknown experiment $experimentKey"),
                "Unable to toggle experiment $experimentKey to $variantName"
            )

            return
        }

        overrideVariant(experiment, Variant(variantName))
    }

    private fun findExperiment(key: String): Experiment? {
        return loadExperiments().firstOrNull { it.key == key }
    }

    private fun loadExperiments(): Set<Experiment> {
        // Blocks the calling thread until the shared flow has a value; after the first one, the
        // replay cache answers at once.
        return runBlocking { experiments.first() }
    }

    private fun logExperiment(experiment: Experiment) {
        crashlyticsKeyLogger.setKey("EXPERIMENT:${experiment.key}", experiment.resolvedVariant.name)
    }

    fun overrideVariant(experiment: Experiment, variant: Variant) {
        config.saveVariant(experiment, variant)
    }
}
