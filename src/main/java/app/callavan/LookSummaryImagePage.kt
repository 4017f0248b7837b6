package app.callavan

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import x8.l_2

@Composable
fun LookSummaryImagePage(url: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The click handler is chained onto the caller's modifier instead of replacing it.
    l_2.b(
        url,
        null,
        modifier.clickable(
            onClick = onClick,
        ),
        contentScale = ContentScale.a.a(),
    )
}
