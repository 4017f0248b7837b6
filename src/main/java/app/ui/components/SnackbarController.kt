/*
 * Shows snackbars through a Compose SnackbarHostState and records the latest feedback type,
 * running the action's callback only when the user performs the action.
 */
package app.ui.components

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

class SnackbarController(
    val snackbarHostState: SnackbarHostState,
    type: FeedbackType
) {
    var currentType: FeedbackType = type
        private set

    suspend fun showSnackbar(
        message: String,
        type: FeedbackType = FeedbackType.Confirm,
        action: SnackbarAction? = null,
        duration: SnackbarDuration = SnackbarDuration.Short
    ) {
        // Set before the suspending call, so the type is already current while the snackbar shows.
        currentType = type
        val result = snackbarHostState.showSnackbar(message, action?.label, duration = duration)
        if (result == SnackbarResult.ActionPerformed) {
            action?.onClick?.invoke()
        }
    }
}
