/*
 * Draws a loading placeholder for the main banner: a full-width shimmering block, a pill-shaped
 * bar at the top, three stacked bars in the lower left and a circle in the lower right. Every
 * shape paints with shimmerBrush; the outer block uses the default call and all inner shapes pass
 * Level.LEVEL_TWO. Layout comes only from fixed dp sizes, weights and alignment; there is no state
 * or input.
 */
package shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.statusBarsPadding

@Composable
internal fun ShimmerMainBanner() {
    // aspectRatio(0.75f) sets height to width / 0.75, so a 360dp wide screen gives a 480dp tall
    // block. Padding follows background, so the shimmer covers the whole block while the children
    // sit 16dp in from the sides and 25dp up from the bottom.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio = 0.75f)
            .background(brush = shimmerBrush())
            .padding(start = 16.dp, end = 16.dp, bottom = 25.dp),
    ) {
        // statusBarsPadding comes before clip and background, so the 48dp pill starts below the
        // system status bar instead of under it.
        Box(
            modifier = Modifier.statusBarsPadding()
                .clip(CircleShape)
                .background(brush = shimmerBrush(level = Level.LEVEL_TWO))
                .height(height = 48.dp)
                .fillMaxWidth()
        )
        // Aligned to BottomCenter of the outer box, so it shares that box with the top pill
        // without overlapping it.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter),
        ) {
            // Weights 0.75 and 0.25 split the row width three to one between this column and the
            // circle's box.
            Column(
                verticalArrangement = Arrangement.spacedBy(space = 12.dp),
                modifier = Modifier
                    .weight(0.75f),
            ) {
                // The first bar is 10dp tall and the two below are 20dp, with 12dp between them.
                Box(
                    modifier = Modifier
                        .background(brush = shimmerBrush(level = Level.LEVEL_TWO))
                        .height(height = 10.dp)
                        .fillMaxWidth()
                )
                Box(
                    modifier = Modifier
                        .background(brush = shimmerBrush(level = Level.LEVEL_TWO))
                        .height(height = 20.dp)
                        .fillMaxWidth()
                )
                Box(
                    modifier = Modifier
                        .background(brush = shimmerBrush(level = Level.LEVEL_TWO))
                        .height(height = 20.dp)
                        .fillMaxWidth()
                )
            }
            // Aligned to the row's bottom, so the circle lines up with the lowest bar rather than
            // the column's middle.
            Box(
                modifier = Modifier
                    .weight(0.25f)
                    .align(Alignment.Bottom),
            ) {
                // CenterEnd pins the 40dp circle to the right edge of its quarter-width box.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clip(CircleShape)
                        .background(brush = shimmerBrush(level = Level.LEVEL_TWO))
                        .size(size = 40.dp)
                )
            }
        }
    }
}
