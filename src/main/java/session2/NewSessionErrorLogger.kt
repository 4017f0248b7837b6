/*
 * Logs any throwable from a new-session request as an error, for use as an RxJava consumer.
 */
package session2

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal object NewSessionErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger.error(throwable, message = "New session resulted in error")
    }
}
