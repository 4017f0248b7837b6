/*
 * Draws a fixed placeholder screen of shimmer-filled boxes and two icons: a full-width image area
 * with a thumbnail strip, followed by a padded column of stacked bars of set sizes.
 * LoadingSkeleton is the only public entry, and it calls each private piece once, in top-to-bottom
 * order. None of the pieces takes parameters or holds state, so every call draws the same layout.
 * Most bars use shimmerBrush with default arguments; only the image area changes the speed and
 * only its thumbnails change the level.
 */
package pdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons2.chevronRightIcon
import app.icons2.infoCircleIcon
import app.theme.AppTheme
import shimmer.Level
import shimmer.ShimmerIcon
import shimmer.ShimmerProductInfo
import shimmer.ShimmerSpeed
import shimmer.shimmerBrush

@Composable
fun LoadingSkeleton() {
    Column {
        SkeletonImageCarousel()
        // The 12.dp spacedBy sets the gap between every placeholder in this column, and the 20.dp
        // top padding separates the column from the image area above it.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            SkeletonPriceLabel()
            SkeletonBrandLabel()
            SkeletonTitle()
            // Centering vertically puts the 12.dp rating bar at the middle of the 20.dp icon, with
            // a 4.dp gap between them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerIcon(Modifier.requiredSize(20.dp))
                SkeletonRatingLabel()
            }
            ShimmerProductInfo()
            SkeletonDeliveryLabel()
            SkeletonSeller()
        }
    }
}

@Composable
private fun SkeletonBrandLabel() {
    Box(
        modifier = Modifier
            .width(90.dp)
            .height(16.dp)
            .background(brush = shimmerBrush())
    )
}

@Composable
private fun SkeletonDeliveryLabel() {
    // The row needs 280 + 4 + 16 = 300.dp for the bar, the gap and the icon.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(280.dp)
                .height(12.dp)
                .background(brush = shimmerBrush())
        )
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            imageVector = infoCircleIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            // The tint is taken from the label style re-coloured with a translucent colour.
            tint = AppTheme.typography.labelStyle.copy(color = Color.DarkGray.copy(alpha = 0.6f)).color
        )
    }
}

@Composable
private fun SkeletonImageCarousel() {
    // The image area fills the width at 420.dp high. It is the only box here drawn with
    // ShimmerSpeed.Big.
    Box(
        modifier = Modifier
            .height(420.dp)
            .fillMaxWidth()
            .background(brush = shimmerBrush(speed = ShimmerSpeed.Big))
    ) {
        // Row of thumbnail placeholders pinned to the bottom of the carousel.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(
                    PaddingValues(
                        horizontal = CarouselDimensions.contentPadding,
                        vertical = CarouselDimensions.lineSpacing
                    )
                ),
            horizontalArrangement = Arrangement.spacedBy(CarouselDimensions.itemSpacing)
        ) {
            // clip comes before background, so the shimmer is painted inside the rounded shape; in
            // the reverse order the corners would stay square. The four 60.dp thumbnails plus
            // three item gaps set the strip's width, and LEVEL_TWO sets them apart from the
            // Big-speed box behind them.
            Box(modifier = Modifier.size(60.dp).clip(RoundedCornerShape(4.dp)).background(brush = shimmerBrush(level = Level.LEVEL_TWO)))
            Box(modifier = Modifier.size(60.dp).clip(RoundedCornerShape(4.dp)).background(brush = shimmerBrush(level = Level.LEVEL_TWO)))
            Box(modifier = Modifier.size(60.dp).clip(RoundedCornerShape(4.dp)).background(brush = shimmerBrush(level = Level.LEVEL_TWO)))
            Box(modifier = Modifier.size(60.dp).clip(RoundedCornerShape(4.dp)).background(brush = shimmerBrush(level = Level.LEVEL_TWO)))
        }
    }
}

@Composable
private fun SkeletonPriceLabel() {
    // At 36.dp this is the tallest of the single-line bars, and it sits first in the column.
    Box(
        modifier = Modifier
            .width(60.dp)
            .height(36.dp)
            .background(brush = shimmerBrush())
    )
}

@Composable
private fun SkeletonRatingLabel() {
    Box(
        modifier = Modifier
            .width(90.dp)
            .height(12.dp)
            .background(brush = shimmerBrush())
    )
}

@Composable
private fun SkeletonSeller() {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(255.dp)
                .height(24.dp)
                .background(brush = shimmerBrush())
        )
        // The weighted Spacer takes whatever width is left, which pushes the chevron to the row's
        // end. spacedBy applies on both sides of the Spacer, so the row needs at least 255 + 4 + 4
        // + 16 = 279.dp even when the Spacer gets no width.
        Spacer(Modifier.weight(1.0f))
        Icon(
            imageVector = chevronRightIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.typography.labelStyle.copy(color = Color.DarkGray.copy(alpha = 0.6f)).color
        )
    }
}

@Composable
private fun SkeletonTitle() {
    Column(
        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        // The padding comes after fillMaxWidth and before background, so this line is 50.dp
        // shorter than the column and the gap stays unpainted. Together with the fixed 140.dp
        // second line, this gives the title a ragged right edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 50.dp)
                .height(28.dp)
                .background(brush = shimmerBrush())
        )
        Box(
            modifier = Modifier
                .width(140.dp)
                .height(28.dp)
                .background(brush = shimmerBrush())
        )
    }
}
