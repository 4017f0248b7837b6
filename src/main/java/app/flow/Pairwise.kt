package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each value after the first, paired with the value before it.
 */
fun <T> Flow<T>.pairwise(): Flow<Pair<T, T>> = flow {
    var previous: Any? = NONE
    collect { value ->
        @Suppress("UNCHECKED_CAST")
        if (previous !== NONE) emit(Pair(previous as T, value))
        previous = value
    }
}

private val NONE = Any()
