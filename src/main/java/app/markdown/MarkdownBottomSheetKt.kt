/*
 * Lays out a bottom sheet body with a centered title above markdown content, in a full-width
 * column that scrolls vertically. Link taps inside the markdown go straight to the caller's
 * onLinkClick.
 */
package app.markdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun MarkdownBottomSheet(
    title: String,
    text: String,
    onLinkClick: (String) -> Unit
) {
    val scrollState = rememberScrollState()
    // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled content
    // and moves with it.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().verticalScroll(scrollState).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        Markdown(
            text = text,
            modifier = Modifier.wrapContentHeight(),
            onLinkClick = onLinkClick
        )
    }
}
