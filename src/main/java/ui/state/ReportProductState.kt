/*
 * Holds a clickable report label and the title, styled description, button label and optional
 * dismiss callback of its dialog.
 */
package ui.state

import app.styledtext.StyledText

data class ReportProductState(
    val label: String,
    val onLabelClick: (() -> Unit)?,
    val dialog: DialogState,
) : ViewState() {

    data class DialogState(
        val title: String,
        val description: StyledText,
        val buttonLabel: String,
        val onDismiss: (() -> Unit)?,
    )
}
