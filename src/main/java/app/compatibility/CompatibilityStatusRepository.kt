/*
 * Exposes the compatibility state as a hot shared flow that fetches again from the data source
 * every time the language flow emits. StatusFlow turns each language value into one fetched state,
 * and shareIn runs it in the given scope and replays the latest state to new subscribers.
 */
package app.compatibility

import app.language.Language
import app.language.LanguageSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

internal class CompatibilityStatusRepository(
    private val compatibilityDataSource: CompatibilityDataSource,
    private val scope: CoroutineScope,
    languageRepository: LanguageSettings
) : CompatibilityStateProvider {

    override val state: SharedFlow<CompatibilityState> =
        StatusFlow(languageRepository.languageFlow(), this)
            .shareIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5_000, 0),
                replay = 1
            )

    // Re-fetches the compatibility state each time the language changes.
    private class StatusFlow(
        private val languageFlow: Flow<Language>,
        private val repository: CompatibilityStatusRepository
    ) : Flow<CompatibilityState> {

        override suspend fun collect(collector: FlowCollector<CompatibilityState>) {
            // The language value is ignored, and because the fetch and emit run inside this
            // lambda, the next language value is handled only after both finish.
            languageFlow.collect { _ ->
                val status = repository.compatibilityDataSource.fetchCompatibility()
                collector.emit(status)
            }
        }
    }
}
