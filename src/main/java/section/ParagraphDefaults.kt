package section

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The fade over a cut paragraph's last line and the paragraph's line height. */
object ParagraphDefaults {
    val fadeHeight = 24.dp
    val lineHeight = 20.sp
}
