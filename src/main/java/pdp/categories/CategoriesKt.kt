/*
 * Renders a category block: a section heading taken from the category list's title, a horizontally
 * scrolling row of chips with one chip per category, and a divider underneath. CategoriesContent
 * stacks these from top to bottom and passes the whole CategoriesState down to
 * HorizontalCategories. That function reads both the category list and the onClick callback from
 * the state, so each chip tap is reported back through the callback with its category.
 */
package pdp.categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shop.compose.material.Divider as Separator
import section.Section
import section.SectionState
import shop.compose.material.ShopFilterChip
import ui.state.CategoriesState
import androidx.compose.foundation.BorderStroke
import app.theme.AppTheme
import shop.compose.material.BolFilterChipBorderStrokes

@Composable
internal fun CategoriesContent(state: CategoriesState) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // orEmpty turns a null title into a String, so SectionState always gets a non-null title;
        // the padding has no bottom value because the chip row adds its own 20dp top gap.
        Section(
            state =
                SectionState(
                    title = state.categoryList.title.orEmpty(),
                ),
            padding = PaddingValues(start = 12.dp, top = 22.dp, end = 12.dp),
        )
        HorizontalCategories(state)
        Separator(modifier = Modifier.padding(top = 20.dp))
    }
}

@Composable
private fun HorizontalCategories(state: CategoriesState) {
    // contentPadding insets the first and last chips by 12dp while still letting scrolled chips
    // run to the edges; spacedBy puts 8dp between neighbouring chips.
    LazyRow(
        modifier = Modifier.padding(top = 20.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val categories = state.categoryList.categories
        // selected is fixed at false and the same 1dp border stroke is passed twice, so the chip
        // shows no selected look; a tap only forwards that category to state.onClick.
        items(categories) { category ->
            ShopFilterChip(
                label = category.label,
                selected = false,
                onClick = { state.onClick(category) },
                textStyle = app.theme.AppTheme.typography.body,
                borderStroke = BolFilterChipBorderStrokes(BorderStroke(1.dp, AppTheme.colors.border), BorderStroke(1.dp, AppTheme.colors.border)),
                contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 15.dp),
            )
        }
    }
}
