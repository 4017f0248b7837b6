/*
 * Draws a category navigation block: a header laid out by orientation, then the component's links
 * as a grid of bordered, centered, clickable text cells. The links are cut into rows of
 * itemsPerRow, and tapping a cell passes that link's absoluteUrl to onItemClicked. Spacing comes
 * from fixed dp values, while the content modifier and link text style come from
 * CategoryNavigationDefaults.Default.
 */
package app.storefront.details

import app.storefront3.CategoryNavigationComponent
import app.theme.Palette as Colors
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import talreria.CarouselOrientation
import cms.evbedor.ui.EvbeDorColumn
import cms.evbedor.ui.EvbeDorRow

/**
 * itemsPerRow must be positive, because Kotlin's step throws IllegalArgumentException for zero or
 * a negative value.
 */
@Composable internal fun CategoryNavigationSection(
    data: CategoryNavigationComponent,
    itemsPerRow: Int,
    evbeDorType: CarouselOrientation,
    onItemClicked: (url: String) -> Unit
) {
    Column(modifier = CategoryNavigationDefaults.Default.getContentModifier(currentComposer, 0)) {
        // Any orientation other than these two draws no header.
        when (evbeDorType) {
            CarouselOrientation.HORIZONTAL -> EvbeDorRow(data.header)
            CarouselOrientation.VERTICAL -> EvbeDorColumn(data.header)
            else -> {}
        }

        Spacer(Modifier.height(16.dp))

        (0 until data.links.size step itemsPerRow).forEach { rowIndex ->
            Spacer(Modifier.height(8.dp))
            // All cells of a row share the height of the tallest one
            Row(Modifier.height(IntrinsicSize.Max)) {
                (0 until itemsPerRow).forEach { linkRowIndex ->
                    val linkIndex = rowIndex + linkRowIndex
                    // With 5 links and itemsPerRow 3, rows start at 0 and 3, and the second row
                    // checks indices 3, 4 and 5. Index 5 is past the end, so a weighted spacer
                    // takes its slot, and cells in a short last row keep the same width as in full
                    // rows.
                    if (linkIndex < data.links.size) {
                        // A null entry draws no cell but still gets the 8dp gap below it, so the
                        // other cells in the row share the freed width.
                        data.links[linkIndex]?.let { link ->
                            Text(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(4.dp))
                                    .clickable { onItemClicked(link.absoluteUrl) }
                                    .border(1.dp, Colors.CARD_BACKGROUND, RoundedCornerShape(4.dp))
                                    .padding(horizontal = 16.dp, vertical = 20.dp)
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .wrapContentHeight(),
                                text = link.title,
                                textAlign = TextAlign.Center,
                                style = CategoryNavigationDefaults.Default.getLinkTextStyle(currentComposer, 0)
                            )
                        }
                        // This gap also follows the last cell, so each row ends with 8dp of
                        // trailing space.
                        Spacer(Modifier.width(8.dp))
                    } else Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
