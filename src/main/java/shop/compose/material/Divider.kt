package shop.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * A thin horizontal line in the theme's divider colour, starting [startIndent] from the start.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.divider,
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp,
) {
    androidx.compose.material.Divider(modifier, color, thickness, startIndent)
}
