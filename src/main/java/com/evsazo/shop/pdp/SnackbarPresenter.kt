/*
 * Publishes snackbar messages to collectors through a shared flow, tagging each one as failure,
 * success or info according to the method called. A buffer of one drops the oldest pending message
 * when full, so emitting never suspends.
 */
package com.evsazo.shop.pdp

import productpage.SnackbarMessages
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import text.FormattedText

class SnackbarPresenter : SnackbarMessages {
    private val events = MutableSharedFlow<SnackbarMessage>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private fun emit(message: SnackbarMessage) {
        // The flow has no replay, so a message sent while nothing is collecting is lost.
        events.tryEmit(message)
    }

    override fun showFailure(message: FormattedText, action: SnackbarMessage.Action?, duration: SnackbarMessage.SnackbarDuration) {
        emit(SnackbarMessage(type = SnackbarMessage.SnackbarType.Failure, title = message, action = action, duration = duration))
    }

    override fun showSuccess(message: FormattedText, action: SnackbarMessage.Action?, duration: SnackbarMessage.SnackbarDuration) {
        emit(SnackbarMessage(type = SnackbarMessage.SnackbarType.Success, title = message, action = action, duration = duration))
    }

    override fun show(message: FormattedText, action: SnackbarMessage.Action?, duration: SnackbarMessage.SnackbarDuration) {
        emit(SnackbarMessage(type = SnackbarMessage.SnackbarType.Info, title = message, action = action, duration = duration))
    }

    /**
     * Exposed read-only, so only these methods can emit.
     */
    override val eventSource: SharedFlow<SnackbarMessage>
        get() = events
}
