/*
 * Holds the slot references, dismissibility and optional background of a dialog.
 */
package app.priratro.mapping

import com.evsazo.sdui.client.model.SDUIColor

data class DialogState(
    val slotReferences: List<String>,
    val dismissible: Boolean,
    val background: SDUIColor?
)
