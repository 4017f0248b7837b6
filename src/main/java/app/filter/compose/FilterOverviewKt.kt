/*
 * Renders a scrollable list of filter sections from a list of FilterUiModel values, picking one
 * widget per model variant and sending every user action back to FilterViewModel by filter id.
 * Each variant's widget is wrapped in FilterOverviewSection, which draws a heading row with an
 * optional trailing slot above the content and animates the item when it moves. Item keys come
 * from filterLabel, and contentType uses the runtime class name, so composition slots are reused
 * only between items of the same variant.
 */
package app.filter.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.events.FilterUiModel
import colorfilter.ColorFilterSection as BasicFilter
import app.filter.ui.category.CategoryFilter
import app.filter.ui.expandable.ExpandableFilter
import filter.PriceFilterSection as RangeFilter
import com.evsazo.shop.productlist.filter.ui.FilterViewModel
import app.resources.R
import app.slider.SliderFilter
import app.sorting.SortingSelector
import app.theme.AppTheme
import kotlin.math.ceil

@Composable
fun FilterOverview(viewModel: FilterViewModel, filters: List<FilterUiModel>) {
    LazyColumn {
        // LazyColumn requires keys to be unique within the list, so filterLabel must give every
        // entry a distinct value.
        items(
            items = filters,
            key = { it.filterLabel },
            contentType = { it.javaClass.name }
        ) { filter ->
            when (filter) {
                is FilterUiModel.FilterContent.Basic -> {
                    // format takes the current Context and may return null, so a missing title
                    // shows as an empty heading.
                    val title = filter.title.format(LocalContext.current)?.toString() ?: ""
                    FilterOverviewSection(title = title) {
                        // Expansion state lives in the view model and is read by filter id. The
                        // toggle passes the whole filter, while an item click sends the filter id
                        // with the clicked item's id.
                        ExpandableFilter(
                            viewModel.isExpanded(filter.id),
                            { viewModel.onToggleExpanded(filter) },
                            filter.items,
                            { viewModel.onFacetValueClick(filter.id, it.id) }
                        )
                    }
                }

                is FilterUiModel.FilterContent.Color -> {
                    FilterOverviewSection(title = stringResource(R.string.filter_overview_selectable)) {
                        BasicFilter(
                            filter.items,
                            onClickFilter = { viewModel.onFacetValueClick(filter.id, it.id) }
                        )
                    }
                }

                is FilterUiModel.FilterContent.Range -> {
                    FilterOverviewSection(title = stringResource(R.string.filter_overview_range)) {
                        // The full bounds and the current selection are passed as separate ranges.
                        // The change callback forwards only the chosen range's start and
                        // endInclusive values.
                        val bounds = filter.minValue..filter.maxValue
                        val selection = filter.selectedMinValue..filter.selectedMaxValue
                        RangeFilter(
                            selection,
                            bounds,
                            { range -> viewModel.onRangeChange(filter.id, range.start, range.endInclusive) },
                            Modifier.padding(12.dp)
                        )
                    }
                }

                is FilterUiModel.FilterContent.Rating -> {
                    // The slider works in tenths and rounds up. For example, a selectedValue of 35
                    // shows as ceil(3.5) = 4. Moving the slider to 4 sends 40..50, and the reset
                    // callback sends 0..50.
                    FilterOverviewSection(title = stringResource(R.string.filter_overview_slider)) {
                        // The slider shows a tenth of the lower bound; the upper bound stays at 50.
                        SliderFilter(
                            ceil(filter.selectedValue / 10f),
                            { value -> viewModel.onRangeChange(filter.id, value * 10f, 50f) },
                            { viewModel.onRangeChange(filter.id, 0f, 50f) },
                            Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                    }
                }

                is FilterUiModel.Category -> {
                    FilterOverviewSection(title = stringResource(R.string.filter_overview_category)) {
                        CategoryFilter(
                            filter.title,
                            filter.category,
                            onClick = { viewModel.setCategoryPickerVisible(true) }
                        )
                    }
                }

                is FilterUiModel.Sort -> {
                    // The trailing slot holds a 48dp info button that reports a click to the view
                    // model.
                    FilterOverviewSection(
                        title = stringResource(R.string.filter_overview_sort),
                        trailing = {
                            IconButton(
                                onClick = viewModel::onSortInfoClick,
                                modifier = Modifier.size(48.dp)
                            ) {
                                // With a null contentDescription, the icon carries no spoken
                                // label.
                                Icon(Icons.Outlined.Info, contentDescription = null)
                            }
                        }
                    ) {
                        // Fall back to the first option when none is marked as selected.
                        val selected = filter.items.firstOrNull { it.isSelected } ?: filter.items.first()
                        // onSortingClick receives the option's id and its isSelected flag as it
                        // was before the click.
                        SortingSelector(
                            selected,
                            filter.items,
                            { sorting -> viewModel.onSortingClick(sorting.id, sorting.isSelected) },
                            Modifier.padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The LazyItemScope receiver is required for animateItem, and that modifier needs the
 * ExperimentalFoundationApi opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.FilterOverviewSection(
    title: String,
    trailing: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // animateItem animates appearance, disappearance and reordering of this item, tracked by its
    // key.
    Column(modifier = Modifier.animateItem()) {
        // The header row is at least 56dp tall and fills the width with the theme background,
        // centring the title and trailing content vertically.
        Row(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .heightIn(min = 56.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Heading semantics lets accessibility services jump between section titles.
            Text(
                text = title,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .semantics { heading() },
                style = AppTheme.typography.title
            )
            // When trailing is null, nothing is drawn after the title.
            trailing?.invoke()
        }
        // The section content sits below the header row, outside its padding and background.
        content()
    }
}

/**
 * Content filters are keyed by their own id, while Category and Sort use fixed labels. A content
 * filter whose id is "category" or "sort" would therefore share a key with those entries.
 */
private val FilterUiModel.filterLabel: String
    get() = when (this) {
        is FilterUiModel.FilterContent.Basic -> id
        is FilterUiModel.Category -> "category"
        is FilterUiModel.FilterContent.Color -> id
        is FilterUiModel.FilterContent.Range -> id
        is FilterUiModel.FilterContent.Rating -> id
        is FilterUiModel.Sort -> "sort"
    }
