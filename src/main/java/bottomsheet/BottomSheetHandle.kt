/*
 * Draws a short rounded grip bar centred in a full-width strip, and the whole strip calls
 * onDismiss when tapped.
 */
package bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The grip bar at the top of a sheet; tapping it dismisses the sheet.
 */
@Composable
fun BottomSheetHandle(onDismiss: () -> Unit) {
    // clickable comes before padding, so the 12 dp above and below the bar is part of the touch
    // area. The strip is therefore about 28 dp tall (4 + 2 × 12), not just the 4 dp of the bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onDismiss)
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // A 32 × 4 dp bar; the 2 dp corner radius is half its height, so both ends are fully
        // round.
        Box(
            modifier = Modifier
                .size(width = 32.dp, height = 4.dp)
                .background(AppTheme.colors.divider, RoundedCornerShape(2.dp))
        )
    }
}
