/*
 * Renders an article section: a background-coloured column with a header, then the items laid out
 * as a horizontally scrolling carousel or as a grid, as the section's layout chooses. Whether the
 * window is a tablet drives both the header orientation and the grid column count. Every card
 * reports clicks through the same onClick, which receives the link URL.
 */
package bralarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import articles.ArticleSection
import app.carousel2.BolCarousel
import app.content.TriggerLayout
import app.theme.AppTheme
import app.tooling.LightTheme
import app.tooling.parseColorOrNull
import grid.VerticalGrid as ArticleList
import cms.evbedor.ui.EvbeDor
import talreria.CarouselOrientation
import talreria.EvbeDor as EvbeDorData

@Composable fun InformationSection(data: ArticleSection, onClick: (String) -> Unit) {
    val isHorizontal = AppTheme.windowSize.isTablet
    Column(Modifier.fillMaxWidth()
        .background(data.backgroundColor.parseColorOrNull() ?: Color.Transparent)
        .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.Start)
    {
        LightTheme {
            EvbeDor(EvbeDorData(data.title, data.subtitle),
                if (isHorizontal) CarouselOrientation.HORIZONTAL else CarouselOrientation.VERTICAL,
                Modifier.padding(horizontal = 16.dp))
        }
        Spacer(Modifier.height(24.dp))
        // Layouts other than carousel and list show only the header and its spacer.
        when (data.layout) {
            TriggerLayout.CAROUSEL -> {
                BolCarousel(
                    snapEnabled = false,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Each card gets a fixed width derived from the screen width, and
                    // data.cardWidth is passed as the image aspect ratio.
                    items(data.items) { item ->
                        InformationCard(item, data.cardWidth, Modifier.width(BralaRelDefaults.getInformationCardWidth()), onClick)
                    }
                }
            }
            TriggerLayout.LIST -> {
                // On a tablet, 8 items give 4 columns and 5 items give 3; off a tablet the result
                // is always 1.
                val columns = with(BralaRelDefaults) { Pair(isHorizontal, data.items.size).columnCount() }
                ArticleList(Modifier.padding(horizontal = 16.dp), columns, 16.dp,) {
                    data.items.forEach { InformationCard(it, data.cardWidth, Modifier, onClick) }
                }
            }
            else -> {}
        }
    }
}
