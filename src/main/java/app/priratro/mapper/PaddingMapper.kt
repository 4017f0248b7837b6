/*
 * Converts the four numeric paddings into Compose PaddingValues, reading each number as dp.
 */
package app.priratro.mapper

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.page.PaddingsData

fun PaddingsData.toPaddingValues(): PaddingValues = PaddingValues(
    start = start.dp,
    top = top.dp,
    end = end.dp,
    bottom = bottom.dp,
)
