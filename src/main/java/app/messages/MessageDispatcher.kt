/*
 * Turns each MessageEvent into the matching Notifier toast, using the held application context
 * with the event's string resource and format arguments.
 */
package app.messages

import android.content.Context

class MessageDispatcher(private val appContext: Context) {
    /**
     * The when covers every MessageEvent subclass, so a new subclass needs a branch here.
     */
    fun dispatch(event: MessageEvent) = when (event) {
        is MessageEvent.Confirm -> Notifier.showConfirmRes(
            appContext,
            event.messageRes,
            event.formatArgs
        )
        is MessageEvent.Info -> Notifier.showInfoRes(
            appContext,
            event.messageRes,
            event.formatArgs
        )
        is MessageEvent.Error -> Notifier.showErrorRes(
            appContext,
            event.messageRes,
            event.formatArgs
        )
    }
}
