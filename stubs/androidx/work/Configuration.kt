// Stand-in for androidx.work.Configuration (work-runtime AAR): the worker factory, executor and
// logging level WorkManager uses.
package androidx.work

import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class Configuration private constructor(
    val workerFactory: WorkerFactory,
    val executor: Executor,
    val minimumLoggingLevel: Int,
) {
    interface Provider {
        val workManagerConfiguration: Configuration
    }

    class Builder {
        private var workerFactory: WorkerFactory? = null
        private var executor: Executor? = null
        private var loggingLevel = Log.INFO

        fun setWorkerFactory(workerFactory: WorkerFactory) = apply { this.workerFactory = workerFactory }

        fun setExecutor(executor: Executor) = apply { this.executor = executor }

        fun setMinimumLoggingLevel(loggingLevel: Int) = apply { this.loggingLevel = loggingLevel }

        /**
         * Two daemon threads by default; the library sizes its default pool from the processor
         * count, two to four threads.
         */
        fun build() = Configuration(
            workerFactory ?: DefaultFactory,
            executor ?: Executors.newFixedThreadPool(2) { Thread(it, "WorkManager-worker").apply { isDaemon = true } },
            loggingLevel,
        )
    }

    private object DefaultFactory : WorkerFactory() {
        override fun createWorker(appContext: android.content.Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }
}
