/*
 * Turns the select price state into a styled line of text and shows it in a padded box with the
 * defaults' background colour. The state's variant picks the source text, the text style and a
 * bracketed placeholder that applyStyling fills with the price. The discount variant also passes
 * the select logo replacement. When that variant has no discount, nothing is drawn.
 */
package app.pdp.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selectblock.SelectPriceState
import app.theme.AppTheme
import resources.StringRes
import select.SelectStyles
import select.StylingReplacement
import select.applyStyling
import ui.state.SelectIncentiveState

@Composable
fun SelectIncentive(state: SelectIncentiveState) {
    val priceState = state.priceState
    // A SelectPriceAndDiscount state with a null discount makes this null, which skips the Text
    // below.
    val incentiveText = when (priceState) {
        is SelectPriceState.NonSelectPrice -> {
            // Unlike the select branch, this style comes from the Java defaults object rather than
            // the theme's price style.
            applyStyling(
                text = stringResource(StringRes.selectIncentiveWithoutSelect),
                style = SelectIncentiveDefaults.INSTANCE.getPriceTextStyle(currentComposer, 0),
                StylingReplacement(
                    "[priceWithoutSelect]",
                    priceState.price,
                    incentiveTextSize()
                )
            )
        }
        is SelectPriceState.SelectPrice -> {
            applyStyling(
                text = stringResource(StringRes.selectIncentiveWithSelect),
                style = AppTheme.typography.price.copy(fontSize = incentiveTextSize()),
                StylingReplacement(
                    "[priceWithSelect]",
                    priceState.price,
                    incentiveTextSize()
                )
            )
        }
        is SelectPriceState.SelectPriceAndDiscount -> {
            priceState.discount?.let { discount ->
                applyStyling(
                    text = priceState.text,
                    style = AppTheme.typography.price.copy(fontSize = SelectStyles.defaultFontSize),
                    StylingReplacement("[discountPrice]", discount),
                    SelectStyles.selectLogoReplacement
                )
            }
        }
    }

    // The 4dp vertical padding sits outside the background and the 12dp padding sits inside it, so
    // swapping their order would change which area is coloured.
    incentiveText?.let { text ->
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .wrapContentWidth()
                .background(Color(SelectIncentiveDefaults.INSTANCE.getBackgroundColor(currentComposer, 0).toULong()))
                .padding(12.dp),
            style = AppTheme.typography.body
        )
    }
}

/** The defaults' text size, which the Java defaults hold as a packed sp value. */
private fun incentiveTextSize() = Float.fromBits(SelectIncentiveDefaults.INSTANCE.getTextSize().toInt()).sp
