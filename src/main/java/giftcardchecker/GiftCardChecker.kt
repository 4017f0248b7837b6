/*
 * Two layouts of the gift-card checker, both built from the same GiftCardCheckerData and onClick.
 * The phone version stacks the header above the button, and the wide version puts them side by
 * side. Both paint the slot's colour, or black, behind the content, with 16 dp side and 48 dp top
 * and bottom padding. In both, data.evbeDor goes to EvbeDorColumn and data.buttonState.text
 * becomes the label of a primary-styled button whose click runs onClick.
 */
package giftcardchecker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.giftcard.GiftCardCheckerData
import app.theme.Palette as Colors
import app.tooling.LightTheme
import app.tooling.getColorOrElse
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import app.widgets.evbedor.EvbeDorColumn

/**
 * The server-driven gift-card checker on a phone: the header above a full-width button, on the
 * slot's background colour (black when it has none).
 */
@Composable
fun GiftCardChecker(data: GiftCardCheckerData, onClick: () -> Unit) {
    LightTheme {
        Column(
            modifier = Modifier
                .background(data.colorState.getColorOrElse { Colors.black })
                .padding(horizontal = 16.dp, vertical = 48.dp)
        ) {
            EvbeDorColumn(evbeDor = data.evbeDor)
            // This fixed 24 dp gap is the only space between the header and the button in the
            // stacked layout.
            Spacer(modifier = Modifier.height(24.dp))
            // fillMaxWidth stretches the button to the column's inner width: the window width
            // minus the 32 dp of side padding.
            AppTextButton(
                text = data.buttonState.text,
                style = ButtonStyle2.primaryButton(),
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick,
            )
        }
    }
}

/**
 * The checker on wide windows: the header and the button side by side, each half the width.
 */
@Composable
fun WidthClassGiftCardChecker(data: GiftCardCheckerData, onClick: () -> Unit) {
    LightTheme {
        Row(
            modifier = Modifier
                .background(data.colorState.getColorOrElse { Colors.black })
                .padding(horizontal = 16.dp, vertical = 48.dp)
        ) {
            // The header and the button both weigh 1f, so they split the row's width, after the 48
            // dp spacer, in half. For example, an 880 dp window leaves 848 dp inside the padding,
            // so each side gets 400 dp.
            EvbeDorColumn(evbeDor = data.evbeDor, modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(48.dp))
            AppTextButton(
                text = data.buttonState.text,
                style = ButtonStyle2.primaryButton(),
                modifier = Modifier.weight(1f),
                onClick = onClick,
            )
        }
    }
}
