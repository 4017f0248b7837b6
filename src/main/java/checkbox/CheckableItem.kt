/*
 * Draws the given text in the theme's error text color and typography, applying the caller's
 * modifier.
 */
package checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

@Composable
fun ErrorText(text: String, modifier: Modifier = Modifier) {
    androidx.compose.material.Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors().errorText(),
        style = AppTheme.typography().errorText()
    )
}
