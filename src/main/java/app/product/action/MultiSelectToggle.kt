/*
 * Draws a 24 dp check toggle centred in a 32 dp box for a selectable list item. It shows as
 * checked when the state is Selected and is disabled when NotSelectedDisabled. Any check change
 * calls the state's onSelect.
 */
package app.product.action

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.list.DismissItem
import app.icons2.CheckIcon
import app.ui.components.ToggleIconButton
import app.ui.components.FloatingButtonStyle
import app.ui.components.ImageVectorIcon

@Composable
fun MultiSelectToggle(
	state: DismissItem.WishListSection.Selectable,
	modifier: Modifier = Modifier,
) {
	// Keyed on state, so a new state object rebuilds the derived flag.
	val isChecked by remember(state) {
		derivedStateOf { state.state == DismissItem.WishListSection.Selectable.State.Selected }
	}

	// Because the required 32 dp size comes before the caller's modifier, it holds whatever
	// constraints the parent passes.
	Box(
		modifier = Modifier
			.requiredSize(32.dp, 32.dp)
			.then(modifier),
		contentAlignment = Alignment.TopStart,
	) {
		ToggleIconButton(
			icon = ImageVectorIcon(CheckIcon.getIcon()),
			style = FloatingButtonStyle.defaultCheckableStyle(
				colors = MultiSelectToggleDefaults.iconColors(),
				iconPadding = 4.dp,
				onCheckedChange = { state.onSelect() }
			),
			modifier = Modifier
				.requiredSize(24.dp)
				.align(Alignment.Center),
			checked = isChecked,
			enabled = state.state != DismissItem.WishListSection.Selectable.State.NotSelectedDisabled
		)
	}
}
