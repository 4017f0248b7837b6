/*
 * Renders a list price as a row holding the annotated price text, followed by either a dialog icon
 * or an empty box of the same size, so the text keeps the same footprint either way. The row is
 * clickable, and the icon is drawn, only when the price carries a dialog and the caller passed
 * onDialogClick. When describeSemantics is true, the row's semantics are replaced by a single
 * plain string built from the label and the value.
 */
package app.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resources.IconResources
import app.product.pricing.ProductPricing
import app.tooling.alphaIf
import app.tooling.clickable
import app.tooling.thenIf

@Composable
fun ProductListPrice(
    listPrice: ProductPricing.ListPrice,
    onDialogClick: ((ProductPricing.ListPrice.Dialog) -> Unit)?,
    modifier: Modifier = Modifier,
    iconSize: Dp = Dp(ProductListPriceDefaults.INSTANCE.defaultSpacing),
    maxLines: Int = 1,
    textStyle: TextStyle = ProductListPriceDefaults.INSTANCE.getTextStyle(currentComposer, 0),
    describeSemantics: Boolean = false,
) {
    // The display text is built from both the value and the label; its blankness later drives the
    // alpha flag.
    val annotatedListPrice = ProductPriceExtKt.annotatedListPrice(listPrice.value, listPrice.label, currentComposer, 0)
    val semanticsModifier = Modifier.thenIf(describeSemantics) {
        this.clearAndSetSemantics {
            // For example, label "UVP" and value "19,99" are announced as "UVP €19,99", whatever
            // styling the annotated text carries.
            this.text = AnnotatedString("${listPrice.label} €${listPrice.value}")
        }
    }

    // The caller's modifier gets an alpha flag that is set only when the annotated text is blank.
    val alphaModifier = modifier.alphaIf(annotatedListPrice.isBlank())

    // The dialog is copied to a local val so the null check smart-casts inside the click lambda
    // below.
    val dialog = listPrice.dialog
    // The click is null unless both conditions hold, so clickable gets no handler for prices
    // without a dialog.
    val click: (() -> Unit)? = if (dialog != null && onDialogClick != null) {
        {
            onDialogClick(dialog)
        }
    } else null

    // The semantics modifier comes first, then the caller's modifier with alpha and click, so any
    // replaced semantics apply to the whole row.
    Row(
        modifier = semanticsModifier.then(
            alphaModifier.clickable(onClick = click)
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = annotatedListPrice,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            style = textStyle,
        )
        // This is the same test that built the click, so the icon shows exactly when tapping opens
        // a dialog.
        if (dialog != null && onDialogClick != null) {
            Icon(
                painter = painterResource(IconResources.dialogIcon),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = textStyle.color
            )
        } else {
            // This empty box reserves the icon's space so rows with and without dialogs line up.
            Box(Modifier.size(iconSize))
        }
    }
}
