/*
 * Turns the compatibility states from the provider into a StateFlow of navigation destinations.
 * StatusFlow wraps the upstream flow, and each time it is collected it sends every state through
 * StatusMapper. StatusMapper calls mapStatus and passes on only the destinations that are not
 * null. stateIn shares the result in viewModelScope, starting from null.
 */
package app.update.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compatibility.CompatibilityState
import app.compatibility.CompatibilityStateProvider
import app.navigation4.Destination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class CompatibilityViewModel(
    compatibilityStatusRepository: CompatibilityStateProvider,
) : ViewModel() {

    companion object {
        // Statuses without a screen of their own map to null and are not emitted.
        private fun mapStatus(status: CompatibilityState): Destination? {
            return when (status) {
                is CompatibilityState.UpdateRequired -> Destination.RequireUpdate(status.title, status.description, status.action)
                is CompatibilityState.OsNotSupported -> Destination.UnsupportedOS(status.title, status.description, status.action)
                else -> null
            }
        }
    }

    private class StatusFlow(private val upstream: Flow<CompatibilityState>) : Flow<Destination?> {
        override suspend fun collect(collector: FlowCollector<Destination?>) {
            upstream.collect(StatusMapper(collector))
        }

        private class StatusMapper(
            private val collector: FlowCollector<Destination?>,
        ) : FlowCollector<CompatibilityState> {
            override suspend fun emit(value: CompatibilityState) {
                // Because null results are dropped rather than emitted, a later status that maps
                // to null leaves state at the previous destination instead of clearing it.
                mapStatus(value)?.let { destination ->
                    collector.emit(destination)
                }
            }
        }
    }

    /**
     * The initial null means no destination until the first matching status. WhileSubscribed()
     * with no timeout stops collecting the provider as soon as the last subscriber leaves.
     */
    val state: StateFlow<Destination?> = StatusFlow(compatibilityStatusRepository.statusFlow())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

}
