/*
 * Renders filter choices as tappable color swatches, either in a vertically scrolling adaptive
 * grid or in a single horizontal row. Both containers key each entry by its id, wrap it with the
 * caller's callback in a ColorClickAction, and pick a renderer by subtype. Hex entries and Multi
 * entries both go through BaseColorFilter, which draws a circle above a one-line title, marks
 * selection with a ring, and states the selection in the content description.
 */
package colorfilter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.events.FilterChoice
import resources.R
import app.theme.AppTheme
import app.tooling.clickable
import colors.parseColor as parseColorOrNull
import app.tooling.thenIf

@Composable
fun ColorFilterGrid(
    items: List<FilterChoice>,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    onClickFilter: (FilterChoice) -> Unit,
) {
    // Adaptive columns fit as many cells of at least 64 dp as the width allows, so a 360 dp grid
    // gets five columns of 72 dp each.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(64.dp),
        modifier = modifier,
        state = state,
    ) {
        // The lazy layout requires unique keys, so a repeated id makes it throw. A null
        // contentType puts every entry in one reuse pool.
        items(
            items.size,
            key = { items[it].id },
            contentType = { null }
        ) { i ->
            val item = items[i]
            val clickAction = ColorClickAction(item, onClickFilter)
            // Subtypes other than Hex and Multi emit no content.
            if (item is FilterChoice.Hex) HexColorFilter(item, clickAction)
            else if (item is FilterChoice.Multi) MultiColorFilter(item, clickAction)
            else return@items
        }
    }
}

@Composable
fun ColorFilterSection(
    items: List<FilterChoice>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    onClickFilter: (FilterChoice) -> Unit,
) {
    // The row's 8 dp end padding adds to each item's own 8 dp horizontal padding, giving 16 dp at
    // the edges and 16 dp between swatches.
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(horizontal = 8.dp),
    ) {
        items(
            items.size,
            key = { items[it].id },
            contentType = { null }
        ) { i ->
            val item = items[i]
            val clickAction = ColorClickAction(item, onClickFilter)
            if (item is FilterChoice.Hex) HexColorFilter(item, clickAction)
            else if (item is FilterChoice.Multi) MultiColorFilter(item, clickAction)
            else return@items
        }
    }
}

@Composable
fun HexColorFilter(
    colorFilter: FilterChoice.Hex,
    colorClickAction: ColorClickAction,
    modifier: Modifier = Modifier,
) {
    // Filters whose color can't be parsed are not shown
    val color = parseColorOrNull(colorFilter.color) ?: return
    BaseColorFilter(
        text = colorFilter.title,
        selected = colorFilter.isSelected,
        color = color,
        clickAction = colorClickAction,
        modifier = modifier,
        icon = null,
    )
}

@Composable
fun MultiColorFilter(
    colorFilter: FilterChoice.Multi,
    colorClickAction: ColorClickAction,
    modifier: Modifier = Modifier,
) {
    // The fill is always the theme's surface color, so the icon is what shows this choice.
    BaseColorFilter(
        text = colorFilter.title,
        selected = colorFilter.isSelected,
        color = AppTheme.colors.surface,
        clickAction = colorClickAction,
        modifier = modifier,
        icon = { Image(painterResource(R.drawable.ic_multi_color), contentDescription = null) },
    )
}

@Composable
private fun BaseColorFilter(
    text: String,
    selected: Boolean,
    color: Color,
    clickAction: ColorClickAction,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
) {
    // The description gives only the selection state. The title is still exposed by the Text
    // below.
    val desc = if (selected) {
        stringResource(R.string.color_filter_selected)
    } else {
        stringResource(R.string.color_filter_not_selected)
    }
    // clickable comes before padding, so the tap area includes the padding.
    Column(
        modifier = modifier
            .clickable(
                role = Role.Button,
                onClick = clickAction,
            ).padding(horizontal = 8.dp, vertical = 16.dp)
            .semantics { contentDescription = desc },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val borderColor = when (selected) {
            true -> AppTheme.colors.primary
            false -> Color.Black.copy(alpha = .1F)
        }
        // The border is applied before the optional 4 dp padding. When selected, the ring stays at
        // the 48 dp edge while clip and background fill only the inner 40 dp circle (48 − 2×4),
        // leaving a gap. When not selected, the fill reaches the ring.
        Box(
            Modifier
                .size(48.dp)
                .border(1.dp, borderColor, CircleShape)
                .thenIf(selected) { padding(4.dp) }
                .clip(CircleShape)
                .background(color),
            contentAlignment = Alignment.Center,
        ) { icon?.invoke() }
        // Long titles are cut to one line with an ellipsis, so every swatch keeps the same height.
        Text(text, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
