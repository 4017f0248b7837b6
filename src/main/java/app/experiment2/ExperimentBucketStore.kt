/*
 * Turns each set of experiments from the repository into one comma-separated string of bucket ids
 * and keeps the latest one. ExperimentFlow wraps the repository flow so that every emitted set
 * passes through ExperimentCollector, which builds the string. The strings are then deduplicated
 * and shared in scope, so all callers read from a single upstream collection.
 */
package app.experiment2

import app.settings5.Experiment
import app.settings5.Experiments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class ExperimentBucketStore constructor(
    repository: Experiments,
    scope: CoroutineScope,
) {

    /**
     * Lazily starts the upstream at the first subscriber and keeps it running in scope. A replay
     * of 1 lets later callers get the last string at once, and distinctUntilChanged drops a
     * repeated string.
     */
    private val experiments: SharedFlow<String> =
        ExperimentFlow(repository.experiments).distinctUntilChanged().shareIn(scope, SharingStarted.Lazily, 1)

    suspend fun awaitExperiments(): String {
        return experiments.first()
    }

    fun getBucketIds(): String {
        // Blocks the calling thread until a string exists, which waits on the repository's first
        // emission.
        return runBlocking { awaitExperiments() }
    }

    private class ExperimentFlow(private val flow: Flow<Set<Experiment>>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(ExperimentCollector(collector))
        }

        // Emits the distinct, non-blank bucket ids of the matching experiments as one comma-separated string.
        private class ExperimentCollector(private val collector: FlowCollector<String>) : FlowCollector<Set<Experiment>> {
            override suspend fun emit(value: Set<Experiment>) {
                // If displayName values "a", "", "a" and "b" all pass isAppOrNapi, the result is
                // "a,b".
                val string = value
                    .asSequence()
                    .filter { experiment -> experiment.isAppOrNapi() }
                    .map { experiment -> experiment.displayName }
                    .filter { bucketId -> bucketId.isNotBlank() }
                    .distinct()
                    .joinToString(separator = ",")
                collector.emit(string)
            }
        }
    }
}
