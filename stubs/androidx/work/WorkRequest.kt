// Stand-in for androidx.work.WorkRequest, OneTimeWorkRequest, PeriodicWorkRequest and
// ExistingPeriodicWorkPolicy (work-runtime AAR): which worker class to run, once or every interval.
package androidx.work

import java.time.Duration
import java.util.UUID

abstract class WorkRequest internal constructor(val workerClass: Class<out ListenableWorker>) {
    val id: UUID = UUID.randomUUID()
}

class OneTimeWorkRequest private constructor(workerClass: Class<out ListenableWorker>) : WorkRequest(workerClass) {
    class Builder(private val workerClass: Class<out ListenableWorker>) {
        fun build() = OneTimeWorkRequest(workerClass)
    }
}

class PeriodicWorkRequest private constructor(workerClass: Class<out ListenableWorker>, val intervalMillis: Long) : WorkRequest(workerClass) {
    class Builder(private val workerClass: Class<out ListenableWorker>, private val repeatInterval: Duration) {
        /**
         * No 15-minute minimum is enforced, unlike the library, which raises shorter intervals to
         * it.
         */
        fun build() = PeriodicWorkRequest(workerClass, repeatInterval.toMillis())
    }
}

enum class ExistingPeriodicWorkPolicy { REPLACE, KEEP }
