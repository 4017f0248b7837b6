package textsnippet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.tooling.Text
import app.text.snippet.TextSnippetData
import app.theme.AppTheme
import app.widgets.evbedor.EvbeDorColumn

/**
 * A text snippet on a phone: the header (when there is one) above the paragraph.
 */
@Composable
fun TextSnippetMobile(data: TextSnippetData) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        data.evbeDor?.let {
            EvbeDorColumn(evbeDor = it)
            Spacer(modifier = Modifier.height(16.dp))
        }
        Text(state = data.paragraph, style = AppTheme.typography.body)
    }
}

/**
 * A text snippet on wider windows: the header and the paragraph side by side, each half the width.
 */
@Composable
fun TextSnippetDesktop(data: TextSnippetData) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        data.evbeDor?.let { EvbeDorColumn(evbeDor = it, modifier = Modifier.weight(1f)) }
        Spacer(modifier = Modifier.width(48.dp))
        Text(state = data.paragraph, modifier = Modifier.weight(1f), style = AppTheme.typography.body)
    }
}
