package app.compatibility

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The compatibility of this app version, fetched again whenever the language changes.
 */
internal interface CompatibilityStateProvider {
    val state: SharedFlow<CompatibilityState>

    fun statusFlow(): Flow<CompatibilityState> = state
}
