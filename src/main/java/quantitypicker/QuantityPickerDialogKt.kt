/*
 * Shows a dialog for choosing a quantity, either by tapping a row in a scrolling list of numbers
 * or by typing a number and confirming it. QuantityPickerDialog hands the same callback to Content
 * (the list) and Buttons (the text field and confirm button), so both paths end in
 * onQuantitySelected. The list range is clamped to 0..25, while a typed value is capped only at
 * maximum. Choosing a value only invokes the callback; nothing here calls onDismissRequest.
 */
package quantitypicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import shop.compose.material.SimpleOutlinedTextField
import dialog.AlertDialog
import app.theme.AppTheme
import app.ui.components.AppButtonDefaults
import app.ui.components.StyledTextButton
import resources.StringRes

@Composable
fun QuantityPickerDialog(
    onDismissRequest: () -> Unit,
    onQuantitySelected: (Int) -> Unit,
    minimum: Int = 0,
    maximum: Int = 0,
    selected: Int = 0
) {

    // The buttons row is sized to IntrinsicSize.Min height, so the text field, which fills the
    // row's height, lines up with the confirm button.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.width(AppTheme.dimensions.dialogWidth()),
        buttons = {
            Buttons(
                onSelect = onQuantitySelected,
                maxQuantity = maximum,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
            )
        },
        title = stringResource(StringRes.quantity_picker_title),
    ) {
        // Bounds are clamped before the range is built: minimum=-3, maximum=40 gives rows 0 to 25.
        // If the clamped minimum exceeds the clamped maximum, as minimum=30, maximum=40 giving
        // 30..25, the list is empty. The list is at most 600dp high and scrolls beyond that.
        Content(
            onSelect = onQuantitySelected,
            min = minimum.coerceAtLeast(0),
            max = maximum.coerceAtMost(25),
            selected = selected,
            modifier = Modifier
                .heightIn(max = 600.dp)
                .weight(1f)
        )
    }
}

@Composable
private fun Content(
    onSelect: (Int) -> Unit,
    min: Int,
    max: Int,
    selected: Int,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        // One row for each integer in min..max inclusive; clicking a row passes that row's number
        // to onSelect.
        items((min..max).toList()) {
            Row(
                modifier = Modifier
                    .clickable { onSelect(it) }
                    .fillMaxWidth()
                    .sizeIn(minHeight = AppTheme.dimensions.listItemMinHeight)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = it.toString(),
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )
                // The check mark appears only on the row equal to selected, so a selected value
                // outside the shown range marks no row.
                if (selected == it) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        tint = AppTheme.colors.iconTint
                    )
                }
            }
        }
    }
}

@Composable
private fun Buttons(
    onSelect: (Int) -> Unit,
    maxQuantity: Int,
    modifier: Modifier = Modifier,
) {
    // Holds the raw typed text, starting empty; remember keeps it across recompositions of
    // Buttons.
    val inputText = remember { mutableStateOf("") }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        SimpleOutlinedTextField(
            value = inputText.value,
            onValueChange = { inputText.value = it },
            modifier = Modifier.fillMaxHeight().weight(1f).padding(vertical = 2.dp),
            placeholder = stringResource(StringRes.quantity_picker_hint),
            keyboardActions = KeyboardActions(
                onDone = {
                    inputText.value.toIntOrNull()?.let {
                        // Text that is not an Int (empty, letters, or too large for Int) makes
                        // toIntOrNull return null, and nothing is selected. A larger number is
                        // lowered to maxQuantity, so "40" with maxQuantity 10 selects 10; no lower
                        // bound is applied, so "-5" selects -5.
                        onSelect(it.coerceAtMost(maxQuantity))
                    }
                }
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
        )
        // Repeats the parse and cap of the keyboard Done action, so tapping the button and
        // pressing Done give the same result.
        StyledTextButton(
            stringResource(StringRes.quantity_picker_confirm),
            onClick = {
                inputText.value.toIntOrNull()?.let {
                    onSelect(it.coerceAtMost(maxQuantity))
                }
            },
            colors = AppButtonDefaults.INSTANCE.secondaryButtonColors(0L, 0L, 0L, 0L, currentComposer, 0, 15),
        )
    }

}
