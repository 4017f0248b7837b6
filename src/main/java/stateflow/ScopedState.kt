package stateflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A state that starts at [initial] and takes each value of this flow while [scope] lives; unlike
 * stateIn it stays writable, so the owner can also change it in between.
 */
fun <T> Flow<T>.asScopedState(scope: CoroutineScope, initial: T): MutableStateFlow<T> {
    val state = MutableStateFlow(initial)
    scope.launch { collect { state.value = it } }
    return state
}
