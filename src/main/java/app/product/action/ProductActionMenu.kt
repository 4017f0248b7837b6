/*
 * Shows an overflow button whose actions open either as a dropdown (DefaultMenu) or as a bottom
 * sheet (HistoryMenu), depending on the menu state's subtype. Whether the menu is open is held by
 * the caller and passed in as expanded. Both menu forms call onExpandMenu(false) on dismiss or
 * after an item's action, and the button calls onExpandMenu(true).
 */
package app.product.action

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import app.product.pricing.ProductAction
import app.product.list.DismissItem
import app.theme.AppTheme
import buttons.MoreButton

@Composable
private fun renderDropdownMenu(
    items: List<ProductAction>,
    expanded: Boolean,
    onExpandMenu: (Boolean) -> Unit,
) = DropdownMenu(
    expanded = expanded,
    onDismissRequest = { onExpandMenu(false) },
) {
    // Each item runs its action and then asks the caller to close the menu.
    items.forEach { item ->
        DropdownMenuItem(
            onClick = {
                item.onClick()
                onExpandMenu(false)
            },
        ) {
            Text(stringResource(item.text), style = AppTheme.typography.body2)
        }
    }
}

@Composable
fun renderProductActionMenu(
    menuState: DismissItem.ActionMenu,
    expanded: Boolean,
    onExpandMenu: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) =
    Box(contentAlignment = Alignment.TopEnd, modifier = modifier) {
        // The button only opens the menu; it closes through a dismiss or an item click.
        MoreButton({
            onExpandMenu(true)
        })
        // Any other menu subtype falls to else and shows the button with no menu.
        when (menuState) {
            is DismissItem.ActionMenu.DefaultMenu -> {
                renderDropdownMenu(
                    items = menuState.items,
                    expanded = expanded,
                    onExpandMenu = onExpandMenu
                )
            }
            is DismissItem.ActionMenu.HistoryMenu -> {
                // The dropdown takes expanded as a parameter, but the bottom sheet is composed
                // only while expanded is true, so closing removes it from composition.
                if (expanded)
                    renderProductActionBottomSheet(
                        menuState.items,
                        onExpandMenu
                    )
            }
            else -> Unit
        }
    }
