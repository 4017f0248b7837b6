package app.sizeguide

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import bottomsheet.BottomSheetStyle
import com.halilibo.richtext.ui.TableStyle

/**
 * The size guide sheet's text and table styles; the table keeps a fixed width and scrolls sideways
 * when that is wider than the screen.
 */
internal object ScreenContent {
    @Composable
    fun textStyle(): TextStyle = AppTheme.typography.body

    fun tableWidth(): Dp = 560.dp

    @Composable
    fun tableStyle(): TableStyle = TableStyle(borderColor = AppTheme.colors.outline)
}

/** The sheet's side inset, as the sheet's files call it. */
@Composable
internal fun BottomSheetStyle.Companion.getHorizontalSpacing(): Dp = horizontalSpacing
