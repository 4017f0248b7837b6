/*
 * Renders a balloon body from a BalloonState as a fixed-width centered column holding the title,
 * then the message, then a text button. Each text is resolved from its FormattedText resource
 * against the current Android context, and all of them use the theme's text color.
 */
package app.balloon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.components.AppButtonDefaults
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import app.theme.AppTheme

@Composable
fun BalloonContent(state: BalloonState) {
    // The context is needed because each FormattedText.Resource is resolved through
    // format(context) and then converted to a String for Text.
    val context = LocalContext.current
    // The width is fixed at 328.dp rather than taken from the parent.
    Column(
        modifier = Modifier.width(width = 328.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = state.title.format(context).toString(),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp).fillMaxWidth(),
            style = AppTheme.typography.title.copy(
                color = AppTheme.colors.text,
            ),
        )
        Text(
            text = state.message.format(context).toString(),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp).fillMaxWidth(),
            style = AppTheme.typography.body.copy(
                color = AppTheme.colors.text,
            ),
        )
        // The state's click handler is passed through unchanged, so any dismissal or follow-up
        // action is up to the code that built the state.
        AppTextButton(
            text = state.button.title.format(context).toString(),
            onClick = state.button.onClick,
            style = ButtonStyle2.textButtonStyle(
                textStyle = AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0).copy(
                    color = AppTheme.colors.text,
                ),
            ),
        )
    }
}
