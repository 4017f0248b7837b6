/*
 * Renders a discount caption by substituting the price into the label's placeholder, then
 * restyling the first occurrence of the price text in the result in the bold body font at 12sp,
 * over a rounded surface-coloured box.
 */
package app.product.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.product.pricing.SelectDiscount
import app.theme.AppTheme

@Composable
fun SelectDiscountLabel(
    selectDiscount: SelectDiscount,
    modifier: Modifier = Modifier
) {
    // Every "[selectDiscountPrice]" is replaced, so label "Save [selectDiscountPrice] now" with
    // price "$5" becomes "Save $5 now".
    val discountLabel = selectDiscount.label.replace(
        oldValue = "[selectDiscountPrice]",
        newValue = selectDiscount.price,
    )
    val formattedDiscountLabel = buildAnnotatedString {
        append(discountLabel)

        val highlightText = selectDiscount.price
        // indexOf returns -1 when the price text is absent, so the span is added only after the
        // check below; in the example the start is 5 and the end is 7, and an empty price gives
        // index 0 and a zero-length span.
        val startIndex = discountLabel.indexOf(highlightText)
        val endIndex = startIndex + highlightText.length

        if (startIndex >= 0) {
            addStyle(
                style = SpanStyle(
                    color = AppTheme.typography.bodyMediumBold.color,
                    fontSize = 12.sp,
                    fontWeight = AppTheme.typography.bodyMediumBold.fontWeight,
                    fontFamily = AppTheme.typography.bodyMediumBold.fontFamily
                ),
                start = startIndex,
                end = endIndex
            )
        } else {
            toAnnotatedString()
        }
    }

    // Background and padding come first and the caller's modifier is chained after them, so
    // anything the caller adds acts inside the padded, shaded area.
    Text(
        text = formattedDiscountLabel,
        modifier = Modifier
            .background(AppTheme.colors.surface, RoundedCornerShape(2.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .then(modifier),
        style = AppTheme.typography.bodyMedium
    )
}
