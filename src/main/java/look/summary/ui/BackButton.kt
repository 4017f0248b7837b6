/*
 * Draws a round 40dp back button that always sends LookSummaryEvent.Back to its caller. It reads
 * LocalHostState once per composition and changes its look depending on whether the category bar
 * is hidden: a transparent circle with a larger, theme-tinted icon, or a translucent black circle
 * with a white icon.
 */
package look.summary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryEvent
import app.theme.AppTheme
import app.theme.Palette as Colors

/**
 * The opt-in covers the clickable Surface overload used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BackButton(
    onClick: (LookSummaryEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val hostState = LocalHostState.current
    // A missing host state counts as a visible bar, because only an exact true passes the
    // comparison.
    val isCategoryBarHidden = hostState?.isCategoryBarHidden() == true

    val backgroundColor = if (isCategoryBarHidden) Color.Transparent else Colors.black.copy(alpha = 0.4f)
    val iconTint = if (isCategoryBarHidden) AppTheme.colors.onSurface else Color.White
    // Inside the 40dp circle, a 28dp icon leaves 6dp on each side, and a 24dp icon leaves 8dp.
    val iconSize = if (isCategoryBarHidden) 28.dp else 24.dp

    // The caller's modifier positions the outer Box, while the Surface keeps its own fixed size.
    Box(modifier = modifier) {
        Surface(
            onClick = {
                onClick(LookSummaryEvent.Back)
            },
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            color = backgroundColor
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = iconTint
            )
        }
    }
}
