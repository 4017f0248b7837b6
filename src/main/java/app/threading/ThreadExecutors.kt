package app.threading

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's executors: one shared pool for background work, and single-thread executors for work
 * that must run in order.
 */
object ThreadExecutors {
    private val pool: ExecutorService by lazy {
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))
    }

    fun threadPoolExecutor(): ExecutorService = pool

    fun newSerialExecutor(): ExecutorService = Executors.newSingleThreadExecutor()
}
