/*
 * Builds the error state on the shared card container, with a badge image, a centred title, a
 * message and a full-width close button. All three children are centred horizontally in a
 * full-width Column. The only way out is the button, which hands control back through
 * onCloseClicked.
 */
package app.select.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.StringRes
import app.theme.AppTheme
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2

@Composable
fun SelectCalculatorError(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {
    // A non-null drawable here makes the container leave 28dp of space above the card so the badge
    // can overlap its top edge.
    SelectCalculatorContainer(
        imageRes = SelectCalculatorDrawables.drawableFour,
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title copies the theme's title style and overrides only the colour and a
                // 22sp line height. It keeps a small 4dp gap before the message's own padding.
                Text(
                    style = AppTheme.typography.title.copy(
                        color = headerTextColor,
                        lineHeight = 22.sp,
                    ),
                    text = stringResource(StringRes.errorTitle),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = 4.dp),
                )
                // The 34dp vertical padding adds space both below the title and above the button,
                // so it sets most of the card's height.
                Text(
                    style = AppTheme.typography.body,
                    text = stringResource(StringRes.errorMessage),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(vertical = 34.dp),
                )
                // The button spans the card's inner width at a fixed 48dp height and calls
                // onCloseClicked directly, with no local state. The caller decides what closing
                // does.
                AppTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = stringResource(StringRes.errorClose),
                    onClick = onCloseClicked,
                    style = ButtonStyle2.primaryButton(),
                )
            }
        },
    )
}
