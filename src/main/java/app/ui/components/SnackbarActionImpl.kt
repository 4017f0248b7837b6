package app.ui.components

/**
 * Pairs a snackbar action label with the callback run when that action is performed.
 */
internal class SnackbarActionImpl(
    private val actionMessage: String,
    private val onClick: () -> Unit) : SnackbarAction {
    override fun getLabel(): String
       = actionMessage
    override fun getOnClick(): () -> Unit = onClick
}
