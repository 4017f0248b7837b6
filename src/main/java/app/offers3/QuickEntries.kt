/*
 * Draws the quick-entries section: a clickable header row with the title and an icon, an optional
 * horizontally scrolling row of entry cards, and a closing divider. QuickEntries takes the whole
 * state and passes its entries and entry click handler to Carousel, which lays out one Item per
 * entry. Tapping a card calls the entry handler with that entry. The outer Column's
 * onAlternativeOfferClick covers taps elsewhere in the section.
 */
package app.offers3

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import shop.compose.material.Divider
import resources.IconResources
import ui.state.QuickEntriesState
import ui.state.QuickEntriesState.OnEntryClick

@Composable
private fun Carousel(
    list: List<QuickEntry>,
    onEntryClick: OnEntryClick,
) {
    // IntrinsicSize.Min height together with fillMaxHeight on each Item makes all cards as tall as
    // the tallest one, so one longer subtitle stretches the whole row.
    Row(
        modifier = Modifier
            .horizontalScroll(state = rememberScrollState())
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        list.forEach {
            Item(
                entry = it,
                onEntryClick = onEntryClick,
                modifier = Modifier.fillMaxHeight()
            )
        }
    }
}

@Composable
private fun Item(
    entry: QuickEntry,
    onEntryClick: OnEntryClick,
    modifier: Modifier = Modifier,
) {
    // Cards have a fixed 180dp width, and clickable comes before padding so the whole padded card
    // area responds to taps.
    Column(
        modifier = modifier
            .width(180.dp)
            .border(border = QuickEntryDefaults.INSTANCE.getBorder(currentComposer, 0))
            .clickable {
                onEntryClick.performClick(entry)
            }
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 4dp spacer is only added with an icon, so an icon-less title starts flush at the
            // card's inner edge.
            if (entry.icon != null) {
                Icon(
                    painter = painterResource(id = entry.icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color(QuickEntryDefaults.INSTANCE.getTitleColor(currentComposer, 0).toULong())
                )
                Spacer(modifier = Modifier.width(4.dp))
            }

            Text(
                text = entry.title,
                modifier = Modifier,
                style = AppTheme.typography.body1.copy(
                    color = Color(QuickEntryDefaults.INSTANCE.getTitleColor(currentComposer, 0).toULong()),
                )
            )
        }

        // No maxLines is set, so the subtitle wraps within the 180dp width and adds to the card's
        // height.
        Text(
            text = entry.subtitle,
            modifier = Modifier.padding(top = 4.dp),
            overflow = TextOverflow.Ellipsis,
            style = QuickEntryDefaults.INSTANCE.getSubTitleStyle(currentComposer, 0),
        )
    }
}

@Composable
fun QuickEntries(state: QuickEntriesState) {
    // This click handler covers the header row and the padding; taps on a card go to that Item's
    // own clickable instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = state.onAlternativeOfferClick)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 12.dp, start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title the remaining width and keeps the 12dp icon at the row's
            // end, while maxLines keeps the header to one line.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .testTag("Section-title"),
                text = state.title,
                maxLines = 1,
                style = AppTheme.typography.title
            )
            Icon(
                painter = painterResource(id = IconResources.sectionTitleIcon),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = AppTheme.colors.primary
            )
        }

        // Skipping Carousel for an empty list avoids a blank 12dp-padded row between the header
        // and the divider.
        if (state.quickEntries.isNotEmpty()) {
            Carousel(
                list = state.quickEntries,
                onEntryClick = state.onEntryClick
            )
        }

        // Top padding places the divider 16dp below the cards or, with no cards, below the header.
        Divider(modifier = Modifier.padding(top = 16.dp))
    }
}
