/*
 * Draws a placeholder row of five equal rounded boxes with 8 dp gaps. Each box is filled with a
 * default shimmer brush.
 */
package shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun ShimmerFilterRibbon() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(16.dp),
    ) {
        repeat(5) {
            // Each box calls shimmerBrush itself, so each one holds its own animation state.
            Box(
                modifier = Modifier
                    .size(width = 90.dp, height = 48.dp)
                    .clip(AppTheme.shapes.medium)
                    .background(shimmerBrush()),
            )
        }
    }
}
