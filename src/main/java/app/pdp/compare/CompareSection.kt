/*
 * Lays out a product comparison section: an optional one-line title above the items, shown as two
 * equal-width columns for exactly two items and as a horizontally scrolling row of fixed-width
 * cards for more. CompareSection resolves the horizontal content padding once and passes it to
 * both the title and the chosen row, while vertical padding goes on the outer column.
 */
package app.pdp.compare

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import logging.Logger
import app.theme.AppTheme
import app.tooling.scaledDp as dpOf
import app.tooling.viewMeasurement as onVisibleFraction

@Composable
private fun CompareCarousel(items: List<CompareItemState>, modifier: Modifier = Modifier) {
    // horizontalScroll comes before the caller's modifier, so the passed-in padding sits inside
    // the scrolled content and moves with the cards. IntrinsicSize.Min makes the row as tall as
    // its tallest card, and the children's fillMaxHeight then matches that, so all cards share one
    // height.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .then(modifier)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        items.forEach {
            // A fixed width per card means the content widens with each item and scrolls once it
            // is wider than the row.
            CompareItem(it, Modifier
                .fillMaxHeight()
                .width(dpOf(150)))
        }
    }
}

@Composable
private fun CompareGrid(items: List<CompareItemState>, modifier: Modifier = Modifier) {
    // Here the caller's modifier comes first, so padding narrows the row from outside; height is
    // capped at dpOf(400) and otherwise equalised as in the carousel.
    Row(
        modifier = modifier
            .heightIn(max = dpOf(400))
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Only the first two items are drawn, and the two 0.5 weights split the width left after
        // the 8 dp gap into equal halves.
        items.take(2).forEach {
            CompareItem(it, Modifier
                .fillMaxHeight()
                .weight(0.5f))
        }
    }
}

@Composable
fun CompareSection(
    state: CompareSectionState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = 0.dp,
    ),
) {
    val layoutDirection = LocalLayoutDirection.current
    // Start and end are resolved against the layout direction, so they swap sides in right-to-left
    // layouts; top and bottom are left to the column.
    val contentPaddingValues = PaddingValues(
        start = contentPadding.calculateStartPadding(layoutDirection),
        end = contentPadding.calculateEndPadding(layoutDirection),
    )

    Column(
        modifier = modifier.onVisibleFraction(0.5f,
            onView = state.onView,
        ).padding(top = contentPadding.calculateTopPadding(),
            bottom = contentPadding.calculateBottomPadding(),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (state.title != null) {
            Text(
                text = state.title,
                modifier = Modifier
                    .padding(contentPaddingValues)
                    .padding(bottom = 20.dp),
                maxLines = 1,
                style = AppTheme.typography.title.copy(color = AppTheme.colors.text),
            )
        }

        when (state.items.size) {
            // With fewer than two items only a warning is logged and just the title, if any, is
            // drawn; three or more items take the carousel branch.
            0,1 -> Logger.warn("Product compare component should have at least 2 items")
            2 -> CompareGrid(
                items = state.items,
                modifier = Modifier
                    .padding(contentPaddingValues)
            )
            else -> CompareCarousel(
                items =state.items,
                modifier = Modifier
                    .padding(contentPaddingValues)
            )
        }
    }
}
