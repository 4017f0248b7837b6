/*
 * Shows a short tag as centred 8sp small body text on a rounded surface-coloured box with 2dp
 * padding; the caller's modifier is chained after the background and padding, so any sizing or
 * extra padding it adds takes effect within the shaded box rather than around it.
 */
package app.product.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

@Composable
fun TagLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = Modifier
            .background(
                color = AppTheme.colors.surface,
                shape = RoundedCornerShape(2.dp),
            )
            .padding(2.dp)
            .then(modifier),
        style = AppTheme.typography.bodySmall.copy(
            fontSize = 8.sp,
            textAlign = TextAlign.Center
        )
    )
}
