package app.priratro.mapper

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TextSizeMapper {
    /** The server sends font sizes in sp. */
    fun toTextSize(size: Int): TextUnit = size.sp
}
