package player.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.FontFamilies
import app.theme.Palette as Colors

object VideoControlsDefaults {
    // Only the alpha of the scrim colour is changed; ControlStyleDefaults uses 0.8 the same way.
    val overlayColor: Color = Colors.black.copy(alpha = 0.4f)
    val contentColor: Color = Colors.primary
    // The inputs 40 and 16 match SpacingDefaults' large and small spacing, but they are
    // separate constants.
    val buttonSize: Dp = 40.dp
    val textSpacing: Dp = 16.dp

    /**
     * A new style is built on every call. TimeTextDefaults uses this as its default, so editing it
     * changes the measured time width.
     */
    val textStyle: TextStyle
        @Composable get() = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamilies.default,
        )
}
