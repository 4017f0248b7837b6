/*
 * Holds composable helpers that PriceProposition brings in through with(PricePropositionDefaults).
 * One builds the promotion label content and the other highlights the unit-price prefix. Both read
 * theme or resources, so they must run inside composition.
 */
package app.feed.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.pricing.Price
import app.pricing.PricePromotion
import app.theme.AppTheme
import app.ui.components.PainterIcon2
import product.label.ProductLabels
import resources.IconResources
import resources.StringRes

internal object PricePropositionDefaults {

    private val infoLabelIcon: PainterIcon2
        @Composable
        get() = PainterIcon2(painterResource(IconResources.info))

    /**
     * Composable is required because the getter reads AppTheme colors.
     */
    @get:Composable
    private val unitPriceHighlightSpanStyle: SpanStyle
        get() = SpanStyle(color = AppTheme.colors.accent)

    @Composable
    fun PricePromotion.getProductInfoLabelData(): ProductLabels = if (isDarkLabel) {
        ProductLabels.PromoContent(text = labelText, icon = infoLabelIcon)
    } else {
        ProductLabels.AwarenessContent(text = labelText, icon = infoLabelIcon)
    }

    // Returns the unit price text with its formatted prefix highlighted, or null if the prefix is not found
    @Composable
    fun Price.highlightUnitPrice(): AnnotatedString? {
        val builder = AnnotatedString.Builder()
        val prefix = stringResource(StringRes.unitPriceLabel, text)
        // The result is the prefix, followed by a space and additionalText when that is not null.
        val fullPriceText = listOfNotNull(prefix, additionalText).joinToString(" ")
        val startIndexOf = fullPriceText.indexOf(prefix)
        val endIndexOf = startIndexOf + prefix.length

        // The prefix always opens fullPriceText, so startIndexOf is 0 and a zero-length prefix is
        // the case that fails. For example, a 10-character prefix is styled over 0 to 10.
        return if (startIndexOf != -1 && endIndexOf > startIndexOf) {
            builder.append(fullPriceText)
            builder.addStyle(style = unitPriceHighlightSpanStyle, start = startIndexOf, end = endIndexOf)
            builder.toAnnotatedString()
        } else {
            null
        }
    }
}
