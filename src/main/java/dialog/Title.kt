/*
 * Draws a centered dialog title across the full width, inset by the shared dialog horizontal
 * padding and a theme top gap, in the title color at 87 percent opacity.
 */
package dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme

@Composable
fun Title(
    text: String,
    modifier: Modifier = Modifier
) = androidx.compose.material.Text(
    text,
    modifier
        .fillMaxWidth()
        .padding(horizontal = DialogDefaults.horizontalPadding)
        .padding(top = AppTheme.spacing.titleTop),
    AppTheme.textColors.title.copy(alpha = 0.87f),
    textAlign = TextAlign.Center,
    style = AppTheme.typography.title
)
