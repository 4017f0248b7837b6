/*
 * Draws an alert as a row with a leading icon, a column holding an optional title above the styled
 * message, and an optional close icon. The same color argument tints both icons and colors the
 * title and message. The close icon, and its click target, appear only when onClose is given.
 */
package app.compose.alert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.R
import app.icons2.CrossIcons
import app.styledtext.DeliveryContent
import app.styledtext.StyledText
import app.theme.AppTheme

@Composable
fun Alert(
    color: Color,
    icon: ImageVector,
    message: StyledText,
    title: String?,
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        // The row aligns children to the top, but this icon overrides that to stay vertically
        // centered against the text.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically).size(24.dp),
            tint = color,
        )
        // weight(1f) gives the text column all width left after the fixed 24dp icons, which keeps
        // the close icon at the end.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // With a null title, neither the text nor its 4dp bottom gap is drawn.
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = color,
                    style = AppTheme.typography.title,
                )
            }
            DeliveryContent(
                message,
                style = AppTheme.typography.body.copy(color = color),
            )
        }
        onClose?.let {
            Icon(
                imageVector = CrossIcons.getIcon(),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier.size(24.dp).clickable(onClick = it),
                tint = color,
            )
        }
    }
}
