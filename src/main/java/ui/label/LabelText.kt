package ui.label

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * A tappable label: the text (none when null) in the label style; a tap runs [onClick]. The
 * [contentDescription], when given, is what accessibility reads instead of the text.
 */
@Composable
fun LabelText(
    text: String?,
    onClick: () -> Unit,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text.orEmpty(),
        modifier = modifier
            .clickable(onClick = onClick)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
            .padding(vertical = 4.dp),
        style = AppTheme.typography.caption,
    )
}
