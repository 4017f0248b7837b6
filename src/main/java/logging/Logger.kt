/*
 * Routes log records to a shared handler list: a record goes out only when at least one handler
 * reports it loggable for its priority and tag, and then every handler's log receives it. The
 * tagged verbose and warning calls go through log with the message unchanged, and the other
 * shortcuts go through write with a null tag. Each list element is cast to Handler when it is
 * used.
 */
package logging

import app.mutablelist.ModifiableList

object Logger {

    private val handlers = ModifiableList()

    /**
     * Stops at the first handler that accepts the record, and returns false when there are no
     * handlers, so nothing is dispatched.
     */
    fun isLoggable(priority: BasicFilter, tag: String?): Boolean =
        handlers.any { (it as Handler).isLoggable(priority, tag) }


    fun log(
        priority: BasicFilter,
        tag: String?,
        throwable: Throwable?,
        message: String
    ) {
        if (isLoggable(priority, tag)) {
            dispatch(priority, tag, throwable, message)
        }
    }

    /**
     * Sends the record to every handler without checking it, so a direct call skips isLoggable;
     * the handler's log takes throwable, message, priority and tag in that order.
     */
    fun dispatch(
        priority: BasicFilter,
        tag: String?,
        throwable: Throwable?,
        message: String?
    ) = handlers.forEach {
        (it as Handler).log(throwable, message, priority, tag)
    }

    /**
     * This tagged entry point passes the message exactly as given and never formats arguments.
     */
    fun verbose(
        message: String,
        throwable: Throwable? = null,
        tag: String? = null
    ) {
        log(
            BasicFilter.VERBOSE,
            tag,
            throwable,
            message
        )
    }

    fun warning(
        message: String,
        throwable: Throwable? = null,
        tag: String? = null
    ) {
        log(
            BasicFilter.WARNING,
            tag,
            throwable,
            message
        )
    }

    val instance: Logger get() = this
    val logInstance: Logger get() = this
    /**
     * Kotlin would give LogInstance and logInstance the same JVM getter name, getLogInstance, so
     * this annotation renames one getter to avoid the clash.
     */
    @get:JvmName("getLogInstanceAlias")
    val LogInstance: Logger get() = this

    /**
     * Messages with arguments are formatted with String.format; arguments the message has no
     * place for are appended.
     */
    private fun format(message: String, args: Array<out Any?>): String = when {
        args.isEmpty() -> message
        // A message without '%' skips String.format and gets the arguments appended with spaces,
        // so "done" with 3 gives "done 3".
        message.contains('%') -> try {
            // "id %d" with 5 gives "id 5", and with 5, 6 also gives "id 5" because surplus
            // arguments are ignored; "%d %d" with 1 throws and falls back to "%d %d 1".
            String.format(message, *args)
        } catch (e: java.util.IllegalFormatException) {
            // A '%' that came in with the text (e.g. an encoded URL) is no format.
            message + " " + args.joinToString(" ")
        }
        else -> message + " " + args.joinToString(" ")
    }

    /**
     * Formatting happens only after the check passes, so dropped records cost no formatting. A
     * null message stays null, and its arguments are ignored.
     */
    private fun write(priority: BasicFilter, throwable: Throwable?, message: String?, args: Array<out Any?>) {
        if (isLoggable(priority, null)) {
            dispatch(priority, null, throwable, message?.let { format(it, args) })
        }
    }

    /**
     * The lambda runs only when some handler accepts the record, and its text is never formatted.
     */
    private fun write(priority: BasicFilter, throwable: Throwable?, message: () -> String) {
        if (isLoggable(priority, null)) dispatch(priority, null, throwable, message())
    }

    /**
     * Each untagged shortcut picks a fixed priority and hands its arguments to write.
     */
    fun log(message: String, vararg args: Any?) = write(BasicFilter.DEBUG, null, message, args)
    /**
     * With no message, the record carries only the throwable, because write passes the null
     * through.
     */
    fun log(throwable: Throwable, message: String? = null, vararg args: Any?) = write(BasicFilter.DEBUG, throwable, message, args)

    fun debug(message: String, vararg args: Any?) = write(BasicFilter.DEBUG, null, message, args)
    fun debug(message: () -> String) = write(BasicFilter.DEBUG, null, message)
    fun d(message: String, vararg args: Any?) = write(BasicFilter.DEBUG, null, message, args)

    fun info(message: String, vararg args: Any?) = write(BasicFilter.INFO, null, message, args)
    fun i(message: String, vararg args: Any?) = write(BasicFilter.INFO, null, message, args)
    fun logi(message: String, vararg args: Any?) = write(BasicFilter.INFO, null, message, args)
    fun logMessage(message: String, vararg args: Any?) = write(BasicFilter.INFO, null, message, args)

    fun warn(message: String, vararg args: Any?) = write(BasicFilter.WARNING, null, message, args)
    fun warn(throwable: Throwable, message: String? = null, vararg args: Any?) = write(BasicFilter.WARNING, throwable, message, args)
    /**
     * An empty argument array makes format return the message verbatim, so any '%' in it is kept
     * as is.
     */
    fun warning(throwable: Throwable, message: String? = null) = write(BasicFilter.WARNING, throwable, message, emptyArray())
    fun warning(throwable: Throwable, message: () -> String) = write(BasicFilter.WARNING, throwable, message)
    fun logw(message: String, vararg args: Any?) = write(BasicFilter.WARNING, null, message, args)

    fun error(message: String, vararg args: Any?) = write(BasicFilter.ERROR, null, message, args)
    fun error(cause: Throwable, message: String? = null, vararg args: Any?) = write(BasicFilter.ERROR, cause, message, args)
    fun error(cause: Throwable, message: () -> String) = write(BasicFilter.ERROR, cause, message)
    fun e(throwable: Throwable, message: String? = null, vararg args: Any?) = write(BasicFilter.ERROR, throwable, message, args)
    /**
     * The only shortcut at ASSERT priority.
     */
    fun f(throwable: Throwable, message: String? = null) = write(BasicFilter.ASSERT, throwable, message, emptyArray())
    fun logError(message: String, vararg args: Any?) = write(BasicFilter.ERROR, null, message, args)
    fun logError(throwable: Throwable, message: String? = null, vararg args: Any?) = write(BasicFilter.ERROR, throwable, message, args)
    fun logException(throwable: Throwable, message: String? = null, vararg args: Any?) = write(BasicFilter.ERROR, throwable, message, args)
    fun logExceptionWithMessage(throwable: Throwable, message: String) = write(BasicFilter.ERROR, throwable, message, emptyArray())
    fun logThrowable(throwable: Throwable, message: String? = null) = write(BasicFilter.ERROR, throwable, message, emptyArray())
    fun reportException(throwable: Throwable, message: String? = null) = write(BasicFilter.ERROR, throwable, message, emptyArray())
    fun reportError(throwable: Throwable, message: String? = null) = write(BasicFilter.ERROR, throwable, message, emptyArray())
}
