package logging

/**
 * Reports a fault that should not happen to the error log.
 */
object ErrorLogger {

    fun logError(throwable: Throwable) = Logger.error(throwable)
}
