/*
 * Shares one thread-pool dispatcher with all callers, while each newSerialDispatcher call wraps a
 * newly made executor, so callers must keep and reuse the returned dispatcher.
 */
package app.threading

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object DispatcherProvider {
    private val dispatcher: CoroutineDispatcher = ThreadExecutors.threadPoolExecutor().asCoroutineDispatcher()

    fun getDispatcher(): CoroutineDispatcher = dispatcher

    fun newSerialDispatcher(): CoroutineDispatcher = ThreadExecutors.newSerialExecutor().asCoroutineDispatcher()
}
