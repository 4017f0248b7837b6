package app.spec

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes a single state object of type SharedFlow.
 */
interface StateHolder {
    val state: StateFlow<SpecificationState>
}
