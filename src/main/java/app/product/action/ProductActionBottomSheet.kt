/*
 * Renders a bottom sheet listing product actions as tappable rows, each with an icon and a label,
 * separated by dividers. The caller owns whether the sheet is shown and is told to hide it through
 * onExpandMenu(false), both when the sheet is dismissed and after any action runs. The content
 * scrolls vertically inside the sheet and is at least 100.dp tall.
 */
package app.product.action

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.product.pricing.ProductAction
import app.theme.AppTheme
import bottomsheet.BolBottomSheet
import app.compose.material.BolBottomSheetPlaceholder
import shop.compose.material.Divider

@Composable
internal fun renderProductActionBottomSheet(
    productActions: List<ProductAction>,
    onExpandMenu: (Boolean) -> Unit,
) {
    // The scroll state is remembered across recompositions, so the scroll position survives while
    // the sheet stays shown.
    val scrollState = rememberScrollState()
    // Dismissing the sheet is reported as onExpandMenu(false), so the caller clears its own
    // expanded flag rather than the sheet keeping one.
    BolBottomSheet(
        onDismissRequest = { onExpandMenu(false) },
        modifier = Modifier
            .heightIn(min = 100.dp)
            .verticalScroll(scrollState),
        skipPartiallyExpanded = true,
        showDragHandle = true,
        dragHandle = { BolBottomSheetPlaceholder() },
    ) {
        Column(
            modifier = Modifier,
        ) {
            // Dividers go only between rows: three actions give two dividers, drawn before indexes
            // 1 and 2, and an empty list gives an empty column.
            productActions.forEachIndexed { index, action ->
                if (index > 0) Divider()
                Row(verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clickable {
                            // The action runs before the menu is closed.
                            action.onClick()
                            onExpandMenu(false)
                        }
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 56.dp)
                ) {
                    // The icon has no content description; the text beside it carries the label.
                    Icon(
                        painter = painterResource(action.image),
                        tint = AppTheme.colors.onSurface,
                        contentDescription = null,
                        modifier = Modifier.padding(end = 16.dp)
                    )
                    // Long labels are cut to two lines and end in an ellipsis.
                    Text(
                        stringResource(action.text),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.body1
                    )
                }
            }
        }
    }
}
