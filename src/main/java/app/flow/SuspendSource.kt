package app.flow

/**
 * A value read and changed by suspending calls; awaitWith runs the block once the new value is in
 * place.
 */
interface SuspendSource<T> {
    suspend fun await(): T

    suspend fun awaitWith(value: T, block: suspend () -> Unit)
}
