/*
 * Gives the app one place to get coroutine dispatchers. Each property or function returns one of
 * kotlinx's Main, IO or Default under several names, and the nested Dispatchers object offers a
 * subset of them again.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import java.util.function.Supplier

/**
 * The coroutine dispatchers of the app: main for the UI, io for blocking work (network, disk),
 * background and default for CPU work.
 */
object AppDispatchers {
    val main: CoroutineDispatcher get() = CoroutineDispatchers.Main
    val UI: CoroutineDispatcher get() = CoroutineDispatchers.Main
    val io: CoroutineDispatcher get() = CoroutineDispatchers.IO
    /**
     * A java.util.function.Supplier rather than a dispatcher; call get() to obtain the IO
     * dispatcher.
     */
    val IO: Supplier<CoroutineDispatcher> = Supplier { CoroutineDispatchers.IO }
    val default: CoroutineDispatcher get() = CoroutineDispatchers.Default
    val GLOBAL: CoroutineDispatcher get() = CoroutineDispatchers.Default
    val background: CoroutineDispatcher get() = CoroutineDispatchers.Default

    fun main(): CoroutineDispatcher = main
    fun io(): CoroutineDispatcher = io
    fun default(): CoroutineDispatcher = default
    fun background(): CoroutineDispatcher = background
    fun dispatcher(): CoroutineDispatcher = default

    /**
     * Has the same name as kotlinx's Dispatchers, which is why that one is imported as
     * CoroutineDispatchers; inside this file the bare name Dispatchers refers to this object.
     */
    object Dispatchers {
        val main: CoroutineDispatcher get() = CoroutineDispatchers.Main
        val io: CoroutineDispatcher get() = CoroutineDispatchers.IO
        val IO: CoroutineDispatcher get() = CoroutineDispatchers.IO
        fun main(): CoroutineDispatcher = main
        fun io(): CoroutineDispatcher = io
        fun background(): CoroutineDispatcher = CoroutineDispatchers.Default
        fun dispatcher(): CoroutineDispatcher = CoroutineDispatchers.Default
    }
}
