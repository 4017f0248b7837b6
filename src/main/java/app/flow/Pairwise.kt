package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Each value paired with the one before it; the first value only starts the first pair. */
fun <T> Flow<T>.pairwise(): Flow<Pair<T, T>> = flow {
    var previous: Any? = NoValue
    collect { value ->
        @Suppress("UNCHECKED_CAST")
        if (previous !== NoValue) emit(previous as T to value)
        previous = value
    }
}

private object NoValue
