package app.ui.components

/**
 * A null action means the message carries no action.
 */
internal class SnackbarMessageImpl(override val message: String,override val type: FeedbackType,override val action: SnackbarActionImpl?) : SnackbarMessage
