package app.lorsario

import app.compose.tooling.ColorState

/**
 * The background color is required here, but it is optional on each LorsarioData entry.
 */
data class LorsarioGridData(
    val backgroundColor: ColorState,
    val columns: Int,
    val jumpstations: List<LorsarioData>,
)
