/*
 * Renders a banner section as a column with a header, a 32 dp gap and a row of items. The caller's
 * onComposeItem supplies each item's content and is called once per index from 0 to data.itemCount
 * minus one.
 */
package bannercarousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bannermodel.BannerCarouselData
import app.carousel2.BolCarousel
import app.tooling.getColor
import androidx.compose.ui.graphics.Color
import app.widgets.evbedor.EvbeDor
import evbedor.EvbeDorType

@Composable
fun bannerCarousel(
    data: BannerCarouselData,
    evbeDorType: EvbeDorType,
    onComposeItem: @Composable (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Falls back to Color.Transparent when the data has no background colour.
    val cardBg = data.backgroundColor?.getColor() ?: Color.Transparent
    // The background goes before the caller's modifier, so any padding the caller adds lands
    // inside the coloured area.
    Column(
        modifier = Modifier.background(cardBg)
            .then(modifier)
    ) {
        EvbeDor(
            evbeDor = data.header,
            evbeDorType = evbeDorType,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(
            modifier = Modifier.height(32.dp)
        )
        // Items sit 16 dp apart and snapping is turned off.
        BolCarousel(
            snapEnabled = false,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // With an itemCount of 3, onComposeItem runs for indexes 0, 1 and 2.
            items(data.itemCount) { index ->
                onComposeItem(index)
            }
        }
    }
}
