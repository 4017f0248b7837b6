package logging

/**
 * Receives the lines that Logger dispatches.
 */
interface Handler {
    fun isLoggable(priority: BasicFilter, tag: String?): Boolean
    fun log(throwable: Throwable?, message: String?, priority: BasicFilter, tag: String?)
}
