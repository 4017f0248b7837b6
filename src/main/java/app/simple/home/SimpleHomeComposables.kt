/*
 * Holds one stored composable lambda that lays out a top-start column: a shimmer main banner, a 16
 * dp gap, then a shimmer product carousel.
 */
package app.simple.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shimmer.ShimmerMainBanner
import shimmer.ShimmerProductCarousel

internal object SimpleHomeComposables {

    val homeLambda: @Composable () -> Unit = {
        Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            ShimmerMainBanner()
            // Only the gap between banner and carousel; there is no padding above or below.
            Spacer(modifier = Modifier.height(16.dp))
            ShimmerProductCarousel()
        }
    }
}
