package app.lorsario

import app.compose.tooling.ActionState
import app.compose.tooling.ColorState
import app.compose.tooling.ImageState
import app.compose.tooling.TextState

/**
 * Title and image are required.
 */
data class LorsarioData(
    val title: TextState,
    val image: ImageState,
    val backgroundColor: ColorState?,
    val footer: ActionState?,
    val links: List<ActionState>,
)
