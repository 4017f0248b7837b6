// Stand-in for androidx.work.WorkerFactory and DelegatingWorkerFactory (work-runtime AAR): builds a
// worker by class name; falls back to the worker's (Context, WorkerParameters) constructor.
package androidx.work

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Its fallback does not reject a worker instance that has already run, which the library does by
 * throwing IllegalStateException.
 */
abstract class WorkerFactory {
    abstract fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker?

    fun createWorkerWithDefaultFallback(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
        createWorker(appContext, workerClassName, workerParameters)
            ?: Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
                .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .apply { isAccessible = true }
                .newInstance(appContext, workerParameters)
}

open class DelegatingWorkerFactory : WorkerFactory() {
    private val factories = CopyOnWriteArrayList<WorkerFactory>()

    fun addFactory(workerFactory: WorkerFactory) {
        factories.add(workerFactory)
    }

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        factories.firstNotNullOfOrNull { it.createWorker(appContext, workerClassName, workerParameters) }
}
