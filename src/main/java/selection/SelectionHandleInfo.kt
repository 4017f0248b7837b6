package selection

import app.input.SelectionHandle
import androidx.compose.ui.geometry.Offset

/**
 * Represents information about a selection handle's position,
 * corresponding anchor, and visibility status.
 *
 * @param handle The [SelectionHandle] being represented.
 * @param position The [Offset] position of the handle.
 * @param anchor The [SelectionAnchor] associated with this handle.
 * @param visible Whether the handle is visible.
 */
public data class SelectionHandleInfo(
    public val handle: SelectionHandle,
    public val position: Offset,
    public val anchor: SelectionAnchor,
    public val visible: Boolean,
)
