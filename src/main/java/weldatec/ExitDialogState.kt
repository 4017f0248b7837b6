/*
 * The dialog is either Hidden, or Shown with its two button callbacks.
 */
package weldatec

sealed class ExitDialogState {
    data object Hidden : ExitDialogState()
    data class Shown(val onDismiss: () -> Unit, val onExit: () -> Unit) : ExitDialogState()
}
