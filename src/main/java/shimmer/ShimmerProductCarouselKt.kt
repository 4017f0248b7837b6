/*
 * Draws a loading placeholder for a product carousel: a fixed-size title bar above a horizontal
 * lazy row of eight shimmering cards. Card width and height depend on whether the theme's window
 * size is a tablet, and every shape paints with the default shimmerBrush.
 */
package shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
internal fun ShimmerProductCarousel() {
    val isWide = AppTheme.windowSize.isTablet
    // Card width is 208dp on a tablet and 136dp otherwise.
    val maxWidth = (if (isWide) 208 else 136).dp
    // This base value plus 50dp gives the card height: 234dp on a tablet and 226dp otherwise.
    val size = (if (isWide) 184 else 176).dp

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
    ) {
        Box(
            modifier = Modifier
                .height(height = 20.dp)
                .width(width = 220.dp)
                .background(
                    brush = shimmerBrush()
                ),
        )
        LazyRow(
            modifier = Modifier
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 16.dp)
        ) {
            // Always eight cards, whatever the row's width.
            items(count = 8) {
                Box(
                    modifier = Modifier
                        .width(width = maxWidth)
                        .height(height = size + 50.dp)
                        .clip(AppTheme.shapes.large)
                        .background(
                            brush = shimmerBrush(),
                        )
                )
            }
        }
    }
}
