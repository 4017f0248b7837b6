package statelayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feed.StateLayoutData
import app.theme.AppTheme

/**
 * A full-width message (an error or an empty state) with its title, description and, when retry
 * is shown, an action button that calls [onRetry].
 */
@Composable
fun StateLayout(
    data: StateLayoutData,
    modifier: Modifier = Modifier,
    showRetry: Boolean = false,
    isError: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(24.dp),
    onRetry: (() -> Unit)? = null,
) {
    Column(
        modifier.fillMaxWidth().padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(data.title, style = AppTheme.typography.title, textAlign = TextAlign.Center)
        data.description?.let { Text(it, style = AppTheme.typography.body, textAlign = TextAlign.Center) }
        val label = data.actionButtonLabel
        if ((showRetry || isError) && onRetry != null && label != null) {
            TextButton(onClick = onRetry) {
                Text(label, style = AppTheme.typography.button, color = AppTheme.colors.link)
            }
        }
    }
}
