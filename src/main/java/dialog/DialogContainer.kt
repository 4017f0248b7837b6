package dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Shows an activity's content as a dialog: a rounded surface at most [maxHeight] high, centred on
 * the screen. A tap outside the surface calls [onDismiss] (the surface takes its own taps).
 */
@Composable
fun DialogContainer(
    onDismiss: () -> Unit,
    maxHeight: Dp,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().clickable(onClick = onDismiss).padding(16.dp), contentAlignment = Alignment.Center) {
        Surface(
            modifier = Modifier.fillMaxWidth().heightIn(max = maxHeight),
            shape = RoundedCornerShape(8.dp),
            color = AppTheme.colors.surface,
        ) {
            content()
        }
    }
}
