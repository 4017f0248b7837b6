package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R

/**
 * What a state page says: its message (the error page's is the generic error).
 */
class StatePageStyle(val message: String)

object StatePageDefaults {
    @Composable
    fun errorStyle(): StatePageStyle = StatePageStyle(message = stringResource(R.string.genericError))
}

/**
 * A whole page for a state such as an error: the style's message in the middle, with a retry
 * button when onRetry is given.
 */
@Composable
fun StatePage(style: StatePageStyle, onRetry: (() -> Unit)? = null, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ErrorView(message = style.message, onRetry = onRetry)
    }
}
