/*
 * Draws dialog body text across the full width, inset by the shared dialog horizontal padding, in
 * the theme body color at 80 percent opacity.
 */
package dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

@Composable
fun Paragraph(
    text: String,
    modifier: Modifier = Modifier
) = androidx.compose.material.Text(
    text,
    modifier
        .fillMaxWidth()
        .padding(horizontal = DialogDefaults.horizontalPadding),
    AppTheme.textColors.body.copy(alpha = 0.8f),
    style = AppTheme.typography.body
)
