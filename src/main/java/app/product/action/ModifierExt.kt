/*
 * Builds accessibility semantics for a list item and adds a layout modifier that rescales width
 * constraints. accessibilitySemantics gathers custom actions from the item's wishlist section,
 * action menu, list price dialog and removal rule. It writes them, with a content description and
 * toggle state, into one semantics block. scaleLayout measures content under the changed
 * constraints and places it at the origin.
 */
package app.product.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import app.product.list.DismissItem
import strings.R

internal fun Modifier.accessibilitySemantics(
	item: DismissItem,
	onDelete: (() -> Unit)?,
): Modifier {
	// composed is needed because stringResource is composable and must run inside composition.
	return composed {
		val customActions = buildList {
			item.wishListSection?.toCustomAccessibilityAction()
				?.also { add(it) }
			item.actionMenu?.items
				?.forEach {
					add(CustomAccessibilityAction(
						label = stringResource(it.text),
						action = { it.onClick(); true },
					))
				}
			item.pricing.listPrice.dialog
				?.also { skuDialog ->
					add(CustomAccessibilityAction(
						label = stringResource(R.string.list_price_info_action),
						action = { item.onPriceClick?.invoke(); true }
					))
				}
			// Remove is offered only when the item allows it and a delete callback was passed.
			if (item.isRemovable && onDelete != null) {
				add(CustomAccessibilityAction(
					label = stringResource(R.string.remove_item_action),
					action = { onDelete(); true }
				))
			}
		}
		// Only a wishlist toggle that is on gets the added description.
		val contentDescription =
			if (item.wishListSection is DismissItem.WishListSection.WishListToggle &&
				item.wishListSection.isOn
			) stringResource(R.string.wishlist_added_description)
			else
				""

		semantics(mergeDescendants = false)
		{
			this.contentDescription = contentDescription
			this.customActions = customActions
			setSelectedState(item.wishListSection)
		}
	}
}

@Composable
private fun DismissItem.WishListSection.toCustomAccessibilityAction(): CustomAccessibilityAction? =
	when (this) {
		is DismissItem.WishListSection.Selectable -> null
		is DismissItem.WishListSection.WishListToggle ->
			CustomAccessibilityAction(
				label = stringResource(
					if (this.isOn) R.string.remove_from_wishlist_action
				 	else R.string.add_to_wishlist_action
				),
				action = { this.onToggle();true },
			)
	}

private fun SemanticsPropertyReceiver.setSelectedState(item: DismissItem.WishListSection?) {
	// Only Selectable sections set a toggleable state; a wishlist toggle is exposed through its
	// custom action instead.
	if (item is DismissItem.WishListSection.Selectable)
		this.toggleableState = ToggleableState(item.state == DismissItem.WishListSection.Selectable.State.Selected)
}

/** Scales the minimum width by [widthMultiplier] and the maximum width by [heightMultiplier]. */
internal fun Modifier.scaleLayout(widthMultiplier: Float = 1f, heightMultiplier: Float = 1f): Modifier {
	return this.then(
		Modifier.layout { measurable, constraints ->
			val newWidth = (constraints.minWidth * widthMultiplier).toInt()
			// With minWidth 100, maxWidth 200, widthMultiplier 1.5 and heightMultiplier 0.5,
			// newWidth is 150 and newMaxWidth is 100, so minOf keeps minWidth at 100, no larger
			// than maxWidth.
			val newMaxWidth = (constraints.maxWidth * heightMultiplier).toInt()

			val modifiedConstraints = constraints.copy(
				minWidth = minOf(newWidth, newMaxWidth),
				maxWidth = newMaxWidth,
			)

			val placeable = measurable.measure(modifiedConstraints)
			layout(placeable.width, placeable.height) {
				placeable.place(0, 0)
			}
		}
	)
}
