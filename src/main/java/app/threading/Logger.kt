package app.threading

/**
 * Sink for log lines; priority is one of the android.util.Log level constants.
 */
interface Logger {
    fun log(tag: String, priority: Int, throwable: Throwable?, message: () -> String)
}
