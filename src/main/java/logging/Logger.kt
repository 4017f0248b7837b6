package logging

import app.mutablelist.ModifiableList

object Logger {

    private val handlers = ModifiableList<Handler>()

    /**
     * Returns false when no handler is registered, so log() then drops every message.
     */
    fun isLoggable(priority: BasicFilter, tag: String?): Boolean =
        handlers.any { it.isLoggable(priority, tag) }


    fun log(
        priority: BasicFilter,
        tag: String?,
        throwable: Throwable?,
        message: String
    ) {
        // One accepting handler is enough: dispatch() then hands the message to every handler,
        // including those that rejected it.
        if (isLoggable(priority, tag)) {
            dispatch(priority, tag, throwable, message)
        }
    }

    /**
     * Skips the isLoggable check and allows a null message, so callers can reach all handlers
     * unconditionally.
     */
    fun dispatch(
        priority: BasicFilter,
        tag: String?,
        throwable: Throwable?,
        message: String?
    ) = handlers.forEach {
        // Handler.log takes its arguments in a different order than this function.
        it.log(throwable, message, priority, tag)
    }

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
}
