/*
 * Draws a read-only search bar for a product list, with a back button, the query with an optional
 * product count, and an optional view-type toggle. Tapping the bar body and tapping the back icon
 * both call onBackPressed. Traversal indices 0, 1 and 2 make screen readers visit the back button
 * first, then the query row, then the toggle.
 */
package productlist.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.search.StaticSearchBar
import app.resources.R
import app.theme.AppTheme
import com.evsazo.shop.productlist.ui.viewtype.ListViewType

@Composable
fun ProductListSearchBar(
    query: String,
    productCountDescription: String?,
    showViewTypeToggle: Boolean,
    activeViewType: ListViewType?,
    onViewTypeToggle: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
){
    val elevation = AppTheme.elevations.searchBar
    val containerColor = AppTheme.colors.searchBarBackground

    StaticSearchBar(
        onClick = onBackPressed,
        modifier = modifier.semantics { contentDescription = "SearchBar" },
        containerColor = containerColor,
        shadowElevation = elevation,
        leadingIcon = {
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier.padding(start = 8.dp).semantics { traversalIndex = 0F },
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        trailingIcon = {
            if (showViewTypeToggle) {
                // This is shown only when showViewTypeToggle is true, and its traversal index 2
                // puts it last in reading order after the merged query row.
                ToggleViewTypeIconButton(
                    activeViewType,
                    onViewTypeToggle,
                    Modifier.padding(end = 8.dp).semantics { traversalIndex = 2F },
                )
            }
        },
        content = {
            // Query and product count are read out together as one element
            Row(
                modifier = Modifier.semantics(mergeDescendants = true) { traversalIndex = 1F },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weight(1F), the Row measures the count text first and gives the query
                // whatever width is left. A long query is then cut to one ellipsized line instead
                // of pushing the count out of view.
                Text(
                    text = query,
                    modifier = Modifier.weight(1F),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold),
                )
                if (productCountDescription != null) {
                    // The visible text stays the raw count, for example "12", but its semantic
                    // text is replaced by the product_count_description resource formatted with
                    // that count. Screen readers read the formatted sentence, not the bare number.
                    val description = stringResource(R.string.product_count_description, productCountDescription)
                    Text(
                        text = productCountDescription,
                        modifier = Modifier.padding(start = 8.dp).semantics { text = AnnotatedString(description) },
                        style = AppTheme.typography.bodySmall.copy(color = AppTheme.colors.textSecondary),
                    )
                }
            }
        },
    )
}
