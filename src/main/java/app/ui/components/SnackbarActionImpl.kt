package app.ui.components

/**
 * The label is always the message passed in at construction.
 */
internal class SnackbarActionImpl(
    private val actionMessage: String,
    override val onClick: () -> Unit) : SnackbarAction {
    override val label: String
       get() = actionMessage
}
