// Stand-in for androidx.work.ListenableWorker, CoroutineWorker and WorkerParameters (work-runtime
// AAR): a unit of work that WorkManager runs and that answers success, failure or retry.
package androidx.work

import android.content.Context
import java.util.UUID

class WorkerParameters(val id: UUID, val runAttemptCount: Int)

abstract class ListenableWorker(val applicationContext: Context, private val workerParams: WorkerParameters) {

    val id: UUID get() = workerParams.id

    val runAttemptCount: Int get() = workerParams.runAttemptCount

    /**
     * Suspends and returns the result directly, where the library's startWork returns a
     * ListenableFuture.
     */
    abstract suspend fun startWork(): Result

    sealed class Result {
        class Success internal constructor() : Result()
        class Failure internal constructor() : Result()
        class Retry internal constructor() : Result()

        companion object {
            @JvmStatic fun success(): Result = Success()
            @JvmStatic fun failure(): Result = Failure()
            @JvmStatic fun retry(): Result = Retry()
        }
    }
}

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result

    final override suspend fun startWork(): Result = doWork()
}
