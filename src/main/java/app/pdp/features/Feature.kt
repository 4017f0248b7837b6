/*
 * Renders one product feature as an optional size guide, a focusable title and an option selector
 * whose form depends on how many options the feature has. Feature picks one private composable by
 * option count: nothing for none, a static item for one, a two-button row for two, a scrolling
 * carousel for three to five, and a dropdown that opens a bottom sheet for more. Three focus
 * requesters are created per feature and handed to the size guide, the title and whichever
 * selector is shown. The carousel and dropdown clamp the selected index to the last option before
 * using it.
 */
package app.pdp.features

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.icons2.ChevronDownSmallIcons
import app.modifiers.optionalClickable
import app.sizeguide.SizeGuideSection
import resources.StringRes
import app.theme.AppTheme
import featureselection.FeatureSelectionBottomSheet
import inputselect.InputSelect
import inputselect.InputSelectItem
import inputselect.InputSelectItemStyle
import inputselect.InputSelectCustom
import inputselect.InputSelectState

@Composable
fun Feature(feature: FeatureState, horizontalPadding: Dp = 12.dp) {
    // Keyed on feature, so a new FeatureState yields fresh focus requesters; the third one is
    // shared by whichever selector branch runs.
    val (sizeGuideRef, focusRef2, focusRef3) = remember(feature) { FocusRequester.createRefs() }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        feature.size?.let {
            SizeGuideSection(
            it,
                focusRequester = sizeGuideRef,
                contentPadding = PaddingValues(horizontal = horizontalPadding),
            )
        }

        Text(
            feature.title,
            Modifier
                .padding(horizontal = horizontalPadding)
                .focusRequester(focusRef2)
                .focusable(),
        )

        // The branch is chosen by count alone, so a feature with 4 options always gets the
        // carousel, and one with 6 gets the dropdown.
        when (feature.options.size) {
            0 -> Unit
            1 -> SingleOption(
                feature.options.first(),
                focusRef3,
                Modifier.padding(horizontal = horizontalPadding),
            )

            2 -> RadioButtons(
                    feature.options, feature.selectedOptionIndex, focusRef3,
                    Modifier.padding(horizontal = horizontalPadding),
                )

            in 3..5 -> RadioButtonCarousel(
                    feature.options, feature.selectedOptionIndex.coerceAtMost(
                        feature.options.lastIndex
                    ), horizontalPadding, focusRef3,
            )

            else -> Dropdown(
                feature.options[feature.selectedOptionIndex.coerceAtMost(feature.options.lastIndex)],
                focusRef3,
                Modifier.padding(horizontal = horizontalPadding),
            )
        }
    }
}


@Composable
private fun SingleOption(option: FeatureOptionState, focusRequester: FocusRequester, modifier: Modifier = Modifier) {
    // Passing a null onClick shows the only option as a plain display item with no click action.
    InputSelect(
        inputSelectState = InputSelectState(option.name, option.imageUrl),
        onClick = null,
        modifier = modifier.focusRequester(focusRequester),
    )
}

@Composable
private fun RadioButtons(options: List<FeatureOptionState>, selectedOptionIndex: Int, focusRequester: FocusRequester, modifier: Modifier = Modifier) {
    // Focus lands on the whole row rather than on single buttons, and weight(1f) on each child
    // splits the width equally between the two options.
    Row(
        modifier.fillMaxWidth().focusRequester(focusRequester).focusable(),
        Arrangement.spacedBy(12.dp),
    ) {
        for ((index, option) in options.withIndex()) {
            InputSelectCustom(
                text = option.name,
                selected = index == selectedOptionIndex,
                modifier = Modifier.optionalClickable(onClick = option.optionAction.onClick).weight(1f).semantics { role = Role.Button },
                imageUrl = option.imageUrl,
                contentPadding = FeatureDefaults.shape,
            )
        }
    }
}

@Composable
private fun RadioButtonCarousel(
    options: List<FeatureOptionState>,
    selectedOptionIndex: Int,
    horizontalPadding: Dp,
    focusRequester: FocusRequester,
) {
    // Sized so about two and a half items fit across the screen. For example, a width of 360dp and
    // spacing of 8dp give (360 - 24) / 2.5 = 134.4dp per item.
    val itemWidth = (FeatureDefaults.screenWidthDp - FeatureDefaults.spacing * 3) / 2.5f
    // Scroll offset that centers the selected item on screen
    val offset = with(LocalDensity.current) { ((FeatureDefaults.screenWidthDp - itemWidth) / 2 - FeatureDefaults.spacing).roundToPx() }
    // The list state is kept across recompositions, so the scroll effect below moves the list the
    // user already sees.
    val lazyListState = rememberLazyListState()
    // Re-runs on every change of selected index. The negated offset places the selected item that
    // far from the start. With the numbers above, (360 - 134.4) / 2 - 8 = 104.8dp, converted to
    // pixels, which centres it.
    LaunchedEffect(selectedOptionIndex) { lazyListState.animateScrollToItem(selectedOptionIndex, -offset) }
    val context = LocalContext.current
    LazyRow(
        modifier = Modifier.focusRequester(focusRequester).focusable(),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(FeatureDefaults.spacing),
    ) {
        itemsIndexed(options) { index, option ->
            InputSelectCustom(
                selected = index == selectedOptionIndex,
                imageUrl = option.imageUrl,
                text = option.name,
                onClick = option.optionAction.onClick,
                modifier = Modifier.width(itemWidth).semantics(mergeDescendants = true) {
                    // Announces the one-based position, so the third of four items reads with the
                    // arguments 3 and 4.
                    contentDescription = context.getString(StringRes.itemPosition, index + 1, options.size)
                },
                contentPadding = FeatureDefaults.shape,
            )
        }
    }
}

@Composable
private fun Dropdown(option: FeatureOptionState, focusRequester: FocusRequester, modifier: Modifier = Modifier) {
    // Saveable state keeps the sheet open across configuration changes and activity recreation.
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }
    InputSelectItem(
        inputSelectItemData = InputSelectState(option.name, option.imageUrl),
        style = InputSelectItemStyle.DefaultStyle,
        modifier = modifier.optionalClickable {
            // The option's own callback, when present, runs first. The flag is then set for every
            // action type, but the sheet only appears for a BottomSheet action.
            val onClick = option.optionAction.onClick
            onClick?.invoke()
            showBottomSheet.value = true
        }.border(
            1.dp,
            AppTheme.colors.outline,
            AppTheme.shapes.small
        )
            .focusRequester(focusRequester)
            .focusable().semantics { role = Role.Button },
        icon = rememberVectorPainter(ChevronDownSmallIcons.getIcon()),
    )
    // Both conditions must hold: a click sets the flag, and only a BottomSheet action carries the
    // state the sheet needs.
    if (option.optionAction is FeatureOptionAction.BottomSheet && showBottomSheet.value) {
        val bottomSheetState = option.optionAction.bottomSheetState
        FeatureSelectionBottomSheet(bottomSheetState) {
            // Dismissing the sheet clears the flag so the next click can open it again.
            showBottomSheet.value = false
        }
    }
}
