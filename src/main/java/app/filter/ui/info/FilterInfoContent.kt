/*
 * Renders the sort-order explanation as one scrolling column. Each part is drawn in list order
 * according to its kind: a bold main header, a padded introduction, or an item with a bold header
 * over its body.
 */
package app.filter.ui.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sorting.SortingExplainer

/** The info page of the filter sheet: the texts that explain the list's sort orders. */
@Composable
fun FilterInfoContent(content: List<SortingExplainer>) {
    // A plain scrolling Column composes every part at once, unlike a lazy list.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        content.forEach { part ->
            when (part) {
                is SortingExplainer.MainHeader -> Text(part.text, fontWeight = FontWeight.Bold)
                is SortingExplainer.Introduction -> Text(part.text, modifier = Modifier.padding(vertical = 8.dp))
                is SortingExplainer.Item -> {
                    // The top padding separates each item from the text above it.
                    Text(part.header, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
                    Text(part.body)
                }
            }
        }
    }
}

/** What the info page shows. */
data class FiltersInfo(val content: List<SortingExplainer>)
