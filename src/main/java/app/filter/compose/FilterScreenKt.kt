/*
 * Renders the filter screen as a scaffold whose body switches on the view model's current page,
 * with a top bar holding clear, title and close, and a bottom apply button. Every value comes from
 * LiveData observed as Compose state, and user actions go straight back to view model methods.
 * While it is composed, each page branch stores its own clear handler in a shared mutable state,
 * and the top bar's click lambda reads that state when tapped. On every page except sorting info
 * both the apply button and the clear button are shown.
 */
package app.filter.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.FilterItem
import app.events.FilterUiModel
import com.evsazo.shop.productlist.filter.ui.FilterViewModel
import app.filter.ui.category.CategoryList
import colorfilter.ColorFilterGrid
import app.filter.ui.info.FilterInfoContent
import app.filter.ui.options.OptionsFilter
import filter.PriceFilterSection as RangeFilterSlider
import ratingbar.InputRatingBar
import app.resources.R
import app.theme.AppTheme
import app.ui.components.AppButton
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2 as ButtonStyle
import shop.compose.material.Divider as AppDivider
import androidx.compose.material.Scaffold as AppScaffold
import java.text.NumberFormat
import kotlin.math.ceil

@Composable
fun FilterScreen(viewModel: FilterViewModel) {
    // The locals hold the streams named on their right-hand side, not what their own names
    // suggest: for example, reviewToggle is the current page and clearEnabled is showProductCount.
    // Go by the assignment when reusing one.
    val ctx = LocalContext.current
    val fName = viewModel.title.observeAsState()
    val fLabel = viewModel.searchHint.observeAsState()
    val reviewToggle = viewModel.currentPage.observeAsState()
    val action = viewModel.selectedFilter.observeAsState()
    val categories = viewModel.filters.observeAsState()
    val content = viewModel.productCount.observeAsState()
    val filterType = viewModel.isLoading.observeAsState()
    // These four booleans read true until their LiveData emits. Until then, clear and apply start
    // enabled and the product count text is chosen.
    val visible = viewModel.hasSelectedFilters.observeAsState(true)
    val handler = viewModel.isClearEnabled.observeAsState(true)
    val clearable = viewModel.isApplyEnabled.observeAsState(true)
    val clearEnabled = viewModel.showProductCount.observeAsState(true)

    val currentContent = action.value
    val currentCategories = categories.value

    // True on every page except SortingInfo, including while the page is still null. It drives
    // both the bottom bar's visibility and whether the clear button exists.
    val showPrice = remember { derivedStateOf { reviewToggle.value !is FilterItem.SortingInfo } }

    // Action of the top bar's clear button, set by the page that is currently shown
    val clearAction = remember { mutableStateOf<(() -> Unit)?>(null) }

    // Nested scroll interop lets this scaffold take part in the scrolling of an enclosing
    // View-based parent. The top bar's clear lambda is remembered once and reads clearAction only
    // at click time, so it runs whatever handler the current page last stored.
    AppScaffold(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        bottomBar = {
            AnimatedVisibility(
                visible = showPrice.value,
                enter = slideInVertically(initialOffsetY = { it / 2 }),
                exit = shrinkVertically(shrinkTowards = Alignment.Top),
            ) {
                // The bar slides up from half its own height when shown and shrinks toward its top
                // edge when hidden.
                ApplyFilterButton(
                    count = content.value,
                    showProductCount = clearEnabled.value,
                    enabled = clearable.value,
                    onClick = viewModel::onApplyFiltersClick,
                )
            }
        },
        topBar = {
            val title = fName.value?.format(ctx)?.toString()
            val onClear = remember<() -> Unit> { { clearAction.value?.invoke() } }
            FilterTopBar(
                title = title,
                clearEnabled = visible.value && handler.value,
                showClear = showPrice.value,
                onClearClick = onClear,
                onCloseClick = viewModel::onCloseClick,
            )
        },
    ) {
        // The body stays empty until either the selected filter or the filter list has arrived;
        // each branch still checks the specific value it needs.
        if (currentContent != null || currentCategories != null) {
            // A null loading value counts as not loading.
            ContentLayout(isLoading = filterType.value == true) {
                // Each branch that renders a page replaces clearAction with what clearing means
                // there. A branch whose data is missing leaves the previous handler in place.
                when (reviewToggle.value) {
                    FilterItem.Categories -> {
                        // Category details are observed only while this branch is part of the
                        // composition.
                        val categoryDetails = viewModel.categoryDetails.observeAsState()
                        clearAction.value = viewModel::onClearCategoriesClick
                        val list = categoryDetails.value
                        if (list != null) {
                            CategoryList(list, viewModel::onCategoryItemClick)
                        }
                    }
                    FilterItem.Filters -> {
                        if (currentCategories != null) {
                            clearAction.value = viewModel::onClearFiltersClick
                            FilterOverview(viewModel, currentCategories)
                        }
                    }
                    is FilterItem.Details -> {
                        if (currentContent != null) {
                            // Clearing deselects every option id of the selected filter as
                            // captured in this composition.
                            clearAction.value = {
                                viewModel.deselectFilters(currentContent.items.map { it.id })
                            }
                            OptionsFilter(
                                currentContent.items,
                                currentContent.showSearchBar,
                                fLabel.value?.format(ctx)?.toString().orEmpty(),
                                viewModel::onSearchTextChanged,
                                viewModel::onFilterClick,
                            )
                        }
                    }
                    FilterItem.Color -> {
                        // Only the first Color entry in the filter list is used. With none, the
                        // page stays blank and clearAction is not updated.
                        val colorFilter = currentCategories
                            ?.filterIsInstance<FilterUiModel.FilterContent.Color>()
                            ?.firstOrNull()
                        if (colorFilter != null) {
                            clearAction.value = {
                                viewModel.deselectFilters(colorFilter.items.map { it.id })
                            }
                            ColorFilterGrid(
                                colorFilter.items,
                                onClickFilter = { colorViewData ->
                                    viewModel.onFilterClick(colorViewData.id, colorViewData.isSelected)
                                },
                            )
                        }
                    }
                    FilterItem.Range -> {
                        val rangeFilter = currentCategories
                            ?.filterIsInstance<FilterUiModel.FilterContent.Range>()
                            ?.firstOrNull()
                        if (rangeFilter != null) {
                            // Clearing passes the range filter's own id, not option ids, to
                            // deselectFilters.
                            clearAction.value = { viewModel.deselectFilters(listOf(rangeFilter.id)) }
                            // bounds is the whole allowed span and selection the chosen sub-span.
                            // The slider reports each new range back as start and endInclusive.
                            val bounds = rangeFilter.minValue..rangeFilter.maxValue
                            val selection = rangeFilter.selectedMinValue..rangeFilter.selectedMaxValue
                            RangeFilterSlider(
                                selection,
                                bounds,
                                onValueChange = { range ->
                                    viewModel.onRangeChange(rangeFilter.id, range.start, range.endInclusive)
                                },
                                modifier = Modifier.padding(24.dp),
                            )
                        }
                    }
                    FilterItem.Rating -> {
                        val ratingFilter = currentCategories
                            ?.filterIsInstance<FilterUiModel.FilterContent.Rating>()
                            ?.firstOrNull()
                        if (ratingFilter != null) {
                            // Clearing resets the stored value to the full 0 to 50 span.
                            clearAction.value = { viewModel.onRangeChange(ratingFilter.id, 0f, 50f) }
                            // The filter value is ten times the rating shown on the bar
                            val rating = ceil(ratingFilter.selectedValue / 10f)
                            // A picked rating r is sent as the range r*10 to 50, so 3 stars sends
                            // 30 to 50, sharing the upper bound used by the clear handler.
                            InputRatingBar(
                                onRatingChanged = { viewModel.onRangeChange(ratingFilter.id, it * 10f, 50f) },
                                modifier = Modifier
                                    .padding(12.dp)
                                    .height(40.dp)
                                    .wrapContentWidth(Alignment.Start),
                                initialValue = rating,
                            )
                        }
                    }
                    FilterItem.SortingInfo -> {
                        // No clear handler here; the clear button is not drawn on this page
                        // because showPrice is false.
                        clearAction.value = null
                        // Filter info is observed only while this page is composed.
                        val filtersInfo = viewModel.filtersInfo.observeAsState()
                        val info = filtersInfo.value
                        if (info != null) {
                            FilterInfoContent(info.content)
                        }
                    }
                    // null and any other page render nothing and keep whatever clearAction held
                    // before.
                    null -> Unit
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Draws the page content at full width and, while loading, a spinner centered on top of it rather
 * than in place of it.
 */
@Composable
private fun ContentLayout(isLoading: Boolean, content: @Composable BoxScope.() -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        content()
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Places three children in one Box, aligned start, center and end, so a long title can overlap the
 * side buttons. The clear button exists only when showClear is true. When it is disabled, its text
 * is dimmed to 60% alpha of the theme text color. The close icon carries no content description.
 */
@Composable
private fun FilterTopBar(
    title: String?,
    clearEnabled: Boolean,
    showClear: Boolean,
    onClearClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        if (showClear) {
            val clearText = stringResource(R.string.filter_clear)
            val textStyle = if (clearEnabled) {
                AppTheme.typography.button.copy(fontSize = 14.sp)
            } else {
                AppTheme.typography.button.copy(
                    color = AppTheme.colors.text.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                )
            }
            AppTextButton(
                text = clearText,
                onClick = onClearClick,
                modifier = Modifier.align(Alignment.CenterStart),
                style = ButtonStyle.textButtonStyle(textStyle = textStyle),
                enabled = clearEnabled,
            )
        }
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                style = AppTheme.typography.title.copy(textAlign = TextAlign.Center),
            )
        }
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.CenterEnd),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Draws a divider above a full-width button whose label is either the product count or a plain
 * apply text.
 */
@Composable
private fun ApplyFilterButton(
    count: Int?,
    showProductCount: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Formats with the default locale's integer grouping, for example 1234567 as 1,234,567 in an
    // English locale. The value is recomputed only when count changes, and a null count gives an
    // empty string.
    val formattedProductCount = remember(count) {
        if (count == null) "" else NumberFormat.getIntegerInstance().format(count)
    }
    Column {
        AppDivider(color = AppTheme.colors.divider)
        AppButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            enabled = enabled,
        ) {
            // The raw count picks the plural form, with null treated as 0, while the formatted
            // string fills the placeholder. A null count therefore selects the zero form with an
            // empty number.
            if (showProductCount) {
                Text(
                    text = pluralStringResource(
                        R.plurals.filter_show_products,
                        count ?: 0,
                        formattedProductCount,
                    ),
                )
            } else {
                // Used when the count is not to be shown, whatever its value.
                Text(text = stringResource(R.string.filter_apply))
            }
        }
    }
}
