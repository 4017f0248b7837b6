/*
 * Immutable snackbar message carrying text, feedback type and an optional action, exposed through
 * SnackbarMessage getters.
 */
package app.ui.components

internal class SnackbarMessageImpl(private val message: String,private val type: FeedbackType,private val action: SnackbarActionImpl?) : SnackbarMessage {
    override fun getMessage(): String = message
    override fun getType(): FeedbackType = type
    override fun getAction(): SnackbarAction? = action
}
