// Stand-in for androidx.work.WorkManager (work-runtime AAR): runs each enqueued worker on the
// configuration's executor, through the configuration's WorkerFactory; periodic and retried work
// is run again after its interval or back-off on a daemon timer.
package androidx.work

import android.content.Context
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

class WorkManager private constructor(private val context: Context, private val configuration: Configuration) {

    /**
     * Kept only in memory, so enqueued and unique work is lost when the process ends, unlike the
     * library's database.
     */
    private val unique = ConcurrentHashMap<String, WorkRequest>()
    private val pending = ConcurrentHashMap<UUID, ScheduledFuture<*>>()
    private val cancelled = ConcurrentHashMap.newKeySet<UUID>()

    fun enqueue(request: WorkRequest) {
        submit(request, 0)
    }

    fun enqueueUniquePeriodicWork(name: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) {
        synchronized(unique) {
            val old = unique[name]
            if (old != null && policy == ExistingPeriodicWorkPolicy.KEEP) return
            if (old != null) cancel(old.id)
            unique[name] = request
        }
        submit(request, 0)
    }

    fun cancelUniqueWork(name: String) {
        unique.remove(name)?.let { cancel(it.id) }
    }

    private fun cancel(id: UUID) {
        cancelled.add(id)
        pending.remove(id)?.cancel(false)
    }

    private fun submit(request: WorkRequest, attempt: Int) {
        configuration.executor.execute { run(request, attempt) }
    }

    private fun run(request: WorkRequest, attempt: Int) {
        if (request.id in cancelled) return
        val params = WorkerParameters(request.id, attempt)
        // A worker that cannot be built, or that throws, ends its work as failed.
        val result = runCatching {
            val worker = configuration.workerFactory.createWorkerWithDefaultFallback(
                context.applicationContext ?: context, request.workerClass.name, params
            )
            runBlocking { worker.startWork() }
        }.getOrElse { ListenableWorker.Result.failure() }
        val delayMillis = when {
            // Waits 30 s shifted left by the attempt, with the shift capped at 10 (attempt 2:
            // 120000 ms, at most about 8.5 h); the library caps back-off at five hours.
            result is ListenableWorker.Result.Retry -> RETRY_BACKOFF_MILLIS shl attempt.coerceAtMost(10)
            request is PeriodicWorkRequest -> request.intervalMillis
            else -> return
        }
        val nextAttempt = if (result is ListenableWorker.Result.Retry) attempt + 1 else 0
        if (request.id in cancelled) return
        pending[request.id] = timer.schedule({ submit(request, nextAttempt) }, delayMillis, TimeUnit.MILLISECONDS)
    }

    companion object {
        private const val RETRY_BACKOFF_MILLIS = 30_000L
        private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "WorkManager-timer").apply { isDaemon = true } }
        @Volatile private var instance: WorkManager? = null

        @JvmStatic
        fun initialize(context: Context, configuration: Configuration) {
            synchronized(this) { instance = WorkManager(context.applicationContext ?: context, configuration) }
        }

        /** The configuration comes from the application when it is a [Configuration.Provider]. */
        @JvmStatic
        fun getInstance(context: Context): WorkManager = synchronized(this) {
            instance ?: run {
                val app = context.applicationContext ?: context
                val configuration = (app as? Configuration.Provider)?.workManagerConfiguration
                    ?: Configuration.Builder().build()
                WorkManager(app, configuration).also { instance = it }
            }
        }
    }
}
