/*
 * Draws a collapsible list of checkable filter values. The caller owns the expanded flag and the
 * selection state. Every tap is reported back without changing anything locally.
 */
package app.filter.ui.expandable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.FilterItemViewData

/** Number of values shown while a section is folded. */
private const val FOLDED_COUNT = 5

/**
 * A filter's values as check rows. Folded, only the first [FOLDED_COUNT] show, followed by a
 * "show all"/"show less" toggle when there are more.
 */
@Composable
fun ExpandableFilter(
    isExpanded: Boolean,
    onToggleExpanded: () -> Unit,
    items: List<FilterItemViewData>,
    onItemClick: (FilterItemViewData) -> Unit,
) {
    // Folded, take(5) applied to a 3-item list returns all 3 items.
    val shown = if (isExpanded) items else items.take(FOLDED_COUNT)
    Column {
        // Tapping either the row or its checkbox calls onItemClick with the same item.
        shown.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item) }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox only mirrors isSelected. It changes only after the caller passes
                // updated items back in.
                Checkbox(checked = item.isSelected, onCheckedChange = { onItemClick(item) })
                Text(text = item.title, modifier = Modifier.weight(1f))
                // A subtitle appears only when showSubtitle is set and the subtitle is not null.
                if (item.showSubtitle && item.subtitle != null) Text(text = item.subtitle)
            }
        }
        // For example, 7 items shown folded give 5 rows plus "Show all (7)". Exactly 5 items give
        // no toggle at all.
        if (items.size > FOLDED_COUNT) {
            Text(
                text = if (isExpanded) "Show less" else "Show all (${items.size})",
                modifier = Modifier
                    .clickable(onClick = onToggleExpanded)
                    .padding(16.dp),
            )
        }
    }
}
