/*
 * Renders a horizontal quantity stepper: a left button that lowers the count or deletes the item,
 * the current count, and a right button that raises the count up to a maximum. Tapping the count
 * opens a dialog for picking a value directly. The buttons and the dialog all pass their new value
 * through selectQuantity, which turns any value below 1 into a delete callback instead of a
 * quantity update. The caller owns the quantity and passes it back in; the only local state is
 * whether the dialog is shown.
 */
package quantitypicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.tooling.adaptiveColor
import app.tooling.disabledAppearance
import resources.IconResources
import tm.R

/**
 * Used as the corner radius of both buttons and the count box; the count box outline itself is
 * drawn 1.dp wide.
 */
private val borderWidth: Dp = 3.dp

/**
 * Quantity picker with a decrease button (a delete button at quantity 1), the current quantity,
 * which opens [QuantityPickerDialog] when tapped, and an increase button limited by [maxQuantity].
 * A quantity below 1 calls [onDelete] instead of [onQuantityChange].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun quantityPicker(
    maxQuantity: Int,
    quantity: Int,
    onDelete: () -> Unit,
    onQuantityChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Captured here because the semantics blocks below cannot call composable helpers, so their
    // labels are read from string resources through this context.
    val context = LocalContext.current

    // Remembered across recompositions; set by tapping the count and cleared by a dismiss or a
    // selection in the dialog.
    var isExpanded by remember { mutableStateOf(false) }

    val stepperSpacing: Dp = 4.dp
    val buttonSize: Dp = 36.dp

    // Min intrinsic height lets the count box's fillMaxHeight match the 36.dp buttons rather than
    // stretching to the full height allowed by the parent.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(stepperSpacing)
    ) {
        // At quantity 1 or less the left button becomes a delete button, because quantity - 1 is
        // then below 1 and selectQuantity calls onDelete; for example 1 gives 0, so the item is
        // removed.
        val (iconRes, descriptionRes) = if (quantity > 1) {
            IconResources.minus to R.string.quantity_decrease
        } else {
            IconResources.delete to R.string.quantity_remove
        }
        val iconTint = if (quantity > 1) AppTheme.colors.iconPrimary else AppTheme.colors.iconDestructive
        // The delete icon is drawn larger than the minus icon.
        val iconSize = (if (quantity > 1) 12 else 18).dp

        Surface(
            onClick = { selectQuantity(onQuantityChange, onDelete, quantity - 1) },
            modifier = Modifier
                .size(buttonSize)
                .semantics {
                    role = Role.Button
                    // The announced label comes from these semantics; the icon's semantics are
                    // cleared below so it adds no second description.
                    text = AnnotatedString(context.getString(descriptionRes))
                },
            shape = RoundedCornerShape(borderWidth),
            color = AppTheme.colors.buttonBackground
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .requiredSize(iconSize)
                    .clearAndSetSemantics { },
                tint = iconTint
            )
        }

        // The dialog opens only if the picker is enabled and more than one quantity can be chosen;
        // with maxQuantity 1 the count is not clickable.
        Box(
            modifier = Modifier
                .clickable(enabled = maxQuantity > 1 && enabled) { isExpanded = true }
                .quantityBackground(enabled)
                .sizeIn(minWidth = 40.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = quantity.toString(),
                style = AppTheme.typography.label.copy(
                    color = if (enabled) {
                        adaptiveColor(AppTheme.colors.textPrimary, AppTheme.colors.textPrimaryAlt)
                    } else {
                        AppTheme.contentColors.disabled
                    },
                    fontWeight = FontWeight.Bold
                )
            )
        }

        // For example, with maxQuantity 5 and quantity 5 this is false, so the increase button is
        // disabled, dimmed and drawn with a transparent background.
        val canIncrease = quantity < maxQuantity && enabled

        Surface(
            onClick = { selectQuantity(onQuantityChange, onDelete, quantity + 1) },
            modifier = Modifier
                .disabledAppearance(!canIncrease)
                .size(buttonSize)
                .semantics {
                    role = Role.Button
                    text = AnnotatedString(context.getString(R.string.quantity_increase))
                },
            enabled = canIncrease,
            shape = RoundedCornerShape(borderWidth),
            color = if (canIncrease) AppTheme.colors.buttonBackground else Color.Transparent
        ) {
            Icon(
                painter = painterResource(IconResources.plus),
                contentDescription = null
            )
        }
    }

    // The dialog starts at the current quantity; after a pick the value is forwarded first, then
    // the dialog closes.
    if (isExpanded) {
        QuantityPickerDialog(
            onDismissRequest = { isExpanded = false },
            onQuantitySelected = { newQuantity ->
                selectQuantity(onQuantityChange, onDelete, newQuantity)

                isExpanded = false
            },
            maximum = maxQuantity,
            selected = quantity
        )
    }
}

// Quantities below 1 remove the item instead of updating it.
private fun selectQuantity(onQuantityChange: (Int) -> Unit, onDelete: () -> Unit, quantity: Int) {
    // For example, 3 calls onQuantityChange(3), while 0 calls onDelete and no quantity update is
    // sent.
    if (quantity >= 1) {
        onQuantityChange(quantity)
    } else {
        onDelete()
    }
}

/**
 * When enabled, the count box gets a 1.dp outline; when disabled, the outline is replaced by a
 * filled subtle background. Both cases use the same rounded shape.
 */
private fun Modifier.quantityBackground(enabled: Boolean): Modifier = composed {
    if (enabled) {
        border(
            1.dp,
            adaptiveColor(
                AppTheme.colors.border,
                Color(0x99FFFFFF) // white at 60% alpha
            ),
            shape = RoundedCornerShape(borderWidth)
        )
    } else {
        background(
            AppTheme.colors.backgroundSubtle,
            shape = RoundedCornerShape(borderWidth)
        )
    }
}
