/*
 * Shows a heading from a string resource above a horizontally scrolling row of chips, one per
 * SmartFilter, and reports the tapped filter through onClick. TeldeRen lays out the column and the
 * row. The private SmartFilter composable draws each chip with a shared style and applies
 * fadeIfTracked keyed on m2Id.
 */
package telderen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.StringRes
import app.theme.AppTheme
import app.ui.animation.fadeIfTracked
import app.ui.components.TextChip
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
@Suppress("MagicNumber")
fun TeldeRen(
    teldeRen: ImmutableList<SmartFilter>,
    onClick: (SmartFilter) -> Unit,
    modifier: Modifier = Modifier
) {
    // The 16dp bottom padding is chained after the caller's modifier, so it applies inside
    // whatever the caller set.
    Column(
        modifier = modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is a fixed string resource, so it still shows when teldeRen is empty.
        Text(
            text = stringResource(StringRes.smart_filters_title),
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .semantics(mergeDescendants = false) {
                    testTag = "TeldeRen-title"
                },
            style = AppTheme.typography.sectionTitle,
        )
        // The edge spacers and the item spacing together line up the first chip with the heading:
        // a 4dp spacer plus an 8dp gap gives 12dp, the same as the heading's horizontal padding.
        LazyRow(
            modifier = Modifier.semantics(mergeDescendants = false) {
                testTag = "TeldeRen-list"
            },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item {
                Spacer(modifier = Modifier.width(4.dp))
            }

            // No key is given, so items are identified by position. With an empty list the row
            // holds only the two spacers.
            items(teldeRen) { smartFilter ->
                SmartFilter(smartFilter, onClick = onClick)
            }

            item {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}

@Composable
private fun SmartFilter(smartFilter: SmartFilter, onClick: (SmartFilter) -> Unit) {
    // The click lambda captures this filter, so the caller receives the whole object, including
    // url and m2Id, not just the title.
    TextChip(
        text = smartFilter.title,
        style = SmartFilterDefaults.chipStyle(),
        modifier = Modifier.fadeIfTracked(smartFilter.m2Id),
        onClick = { onClick(smartFilter) },
    )
}

@Preview
@Composable
private fun TeldeRenPreview() {
    // Previews seven sample filters on the theme background. Their subtitle and url are empty and
    // m2Id is left null.
    Box(modifier = Modifier.background(AppTheme.colors.background)) {
        TeldeRen(
            teldeRen = persistentListOf(
                SmartFilter(title = "Historisch", subtitle = "", url = ""),
                SmartFilter(title = "Thrillers & Spanning", subtitle = "", url = ""),
                SmartFilter(title = "Detectives", subtitle = "", url = ""),
                SmartFilter(title = "Persoonlijke ontwikkeling & Mindfulness", subtitle = "", url = ""),
                SmartFilter(title = "Romance", subtitle = "", url = ""),
                SmartFilter(title = "Oorlogsromans", subtitle = "", url = ""),
                SmartFilter(title = "Literatuur & Romans", subtitle = "", url = "")
            ),
            onClick = {},
        )
    }
}
