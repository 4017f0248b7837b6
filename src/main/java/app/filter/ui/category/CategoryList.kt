package app.filter.ui.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.category.CategoryNode
import text.FormattedText

/** The categories a list can be narrowed to; the applied one is drawn bold. */
@Composable
fun CategoryList(categories: List<CategoryItem>, onCategoryClick: (CategoryItem) -> Unit) {
    LazyColumn {
        items(categories, key = { it.node.id }) { item ->
            Text(
                text = item.node.title,
                fontWeight = if (item.isApplied) FontWeight.Bold else null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCategoryClick(item) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}

/** One row of [CategoryList]: a category and whether the list is narrowed to it. */
data class CategoryItem(val node: CategoryNode, val isApplied: Boolean)

/** The overview's category row: the applied category's name; a tap opens [CategoryList]. */
@Composable
fun CategoryFilter(title: FormattedText, category: String, onClick: () -> Unit) {
    val label = title.format(LocalContext.current).toString()
    Text(
        text = if (label.isEmpty()) category else "$label: $category",
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
