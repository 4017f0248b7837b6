// Stand-in for androidx.work.Logger, RunnableScheduler and impl.model.WorkSpec (work-runtime AAR).
package androidx.work

abstract class Logger {
    companion object {
        private const val MAX_TAG_LENGTH = 23
        private const val PREFIX = "WM-"

        /** Log tags are limited to 23 characters, so the prefixed name is cut to fit. */
        @JvmStatic
        fun tagWithPrefix(tag: String): String = (PREFIX + tag).take(MAX_TAG_LENGTH)
    }
}

interface RunnableScheduler {
    fun scheduleWithDelay(delayInMillis: Long, runnable: Runnable)

    fun cancel(runnable: Runnable)
}
