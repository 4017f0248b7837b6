/*
 * Renders a numeric PIN keypad as a centred column of four rows: digits 1–9 in three rows, then a
 * bottom row of backspace, 0 and a blank disabled cell. PinKeyboard lays out the grid. Each digit
 * tap goes through PinKeyboardButton, which hands its own number back to
 * onPinKeyboardButtonClicked, while the backspace icon calls onBackSpaceClicked. Every cell shares
 * one row width rule and one button height so the columns line up, and no state is kept here.
 */
package pincode.keyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.FontFamilies
import app.ui.components.AppIconButton
import app.ui.components.ButtonStyle2
import resources.IconResources
import app.ui.components.PainterIcon2

/**
 * Содержит жесткие цифры.
 */
@Composable
fun PinKeyboard(
    onBackSpaceClicked: () -> Unit,
    onPinKeyboardButtonClicked: (Int) -> Unit,
) {
    // One width rule is chosen once and reused by all four rows, so the three weighted cells of
    // every row line up into columns. On a tablet the row is capped at 300dp, giving each cell
    // 100dp; otherwise the row spans the full width.
    val rowModifier =
        if (AppTheme.windowSize.isTablet) {
            Modifier.width(300.dp)
        } else Modifier.fillMaxWidth()

    // Centring horizontally only has a visible effect when the tablet rows are narrower than this
    // full-width column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 123
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Center
        ) {
            // Each cell takes weight 1f, so the three cells of a row split its width equally. The
            // callback receives the digit that the button reports, which is the number passed in
            // here.
            PinKeyboardButton(
                modifier = Modifier.weight(1f),
                number = 1,
                onClick = { onPinKeyboardButtonClicked(it) }
            )
            PinKeyboardButton(
                modifier = Modifier.weight(1f),
                number = 2,
                onClick = { onPinKeyboardButtonClicked(it) }
            )
            PinKeyboardButton(
                modifier = Modifier.weight(1f),
                number = 3,
                onClick = { onPinKeyboardButtonClicked(it) }
            )
        }

        // 456
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Center
        ) {
            PinKeyboardButton(
                modifier = Modifier.weight(1f),
                number = 4,
                onClick = { onPinKeyboardButtonClicked(it) }
            )
            PinKeyboardButton(
                modifier = Modifier.weight(1f),
                number = 5,
                onClick = { onPinKeyboardButtonClicked(it) }
            )
            PinKeyboardButton(
                modifier = Modifier.weight(1f),
                number = 6,
                onClick = { onPinKeyboardButtonClicked(it) }
            )
        }

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Center
        ) {
            PinKeyboardButton(
                modifier = Modifier.weight(1f),
                number = 7,
                onClick = { onPinKeyboardButtonClicked(it) }
            )
            PinKeyboardButton(
                modifier = Modifier.weight(1f),
                number = 8,
                onClick = { onPinKeyboardButtonClicked(it) }
            )
            PinKeyboardButton(
                modifier = Modifier.weight(1f),
                number = 9,
                onClick = { onPinKeyboardButtonClicked(it) }
            )
        }

        // The backspace button uses the same weight, and the same PinKeyboardDefaults height as
        // the digit cells, so this row matches the grid above it.
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Center
        ) {
            // backspace
            AppIconButton(
                startIcon = PainterIcon2(painterResource(IconResources.backspace)),
                onClick = { onBackSpaceClicked() },
                modifier = Modifier
                    .weight(1f)
                    .height(Dp(PinKeyboardDefaults.INSTANCE.getButtonHeight(currentComposer, 0)))
                    .testTag("PinKeyboard-backspace"),
                style = ButtonStyle2.textButtonStyle(),
                iconSize = 24.dp,
                enabled = true,
            )

            PinKeyboardButton(
                modifier = Modifier.weight(1f),
                number = 0,
                onClick = { onPinKeyboardButtonClicked(it) }
            )

            // empty, disabled cell
            PinKeyboardButton(
                modifier = Modifier.weight(1f),
                enabled = false,
                onClick = {}
            )
        }
    }
}

/**
 * Draws one keypad cell as a text button. When number is null it shows no label and a tap does
 * nothing, which is how the blank bottom-right cell is built.
 */
@Composable
fun PinKeyboardButton(
    modifier: Modifier = Modifier,
    number: Int? = null,
    enabled: Boolean = true,
    onClick: (Int) -> Unit,
) {
    // The test tag is the number's text, so a cell without a number is tagged "null". Height comes
    // from PinKeyboardDefaults, so every cell has the same height.
    val buttonModifier = modifier
        .testTag(number.toString())
        .height(Dp(PinKeyboardDefaults.INSTANCE.getButtonHeight(currentComposer, 0)))
    // The click forwards the number only when it is non-null, so even an enabled numberless button
    // never calls onClick.
    TextButton(
        onClick = { number?.let { onClick.invoke(number) } },
        modifier = buttonModifier,
        enabled = enabled,
    ) {
        // Without a number the button has no content, so the cell keeps its size but stays blank.
        if (number != null) {
            Text(
                text = number.toString(),
                color = AppTheme.colors.textPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.default,
            )
        }
    }
}
