package app.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R

/**
 * What a state page says: its message (the error page's is the generic error), and whether the
 * unicorn stands above it (the error page's does).
 */
class StatePageStyle(val message: String, val showsUnicorn: Boolean = false)

object StatePageDefaults {
    @Composable
    fun errorStyle(): StatePageStyle = StatePageStyle(message = stringResource(R.string.genericError), showsUnicorn = true)
}

/**
 * A whole page for a state such as an error: the unicorn when the style has it (to be fed when
 * UNICORN_ERROR_INTERACTION is on), the style's message in the middle, with a retry button when
 * onRetry is given.
 */
@Composable
fun StatePage(style: StatePageStyle, onRetry: (() -> Unit)? = null, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (style.showsUnicorn) {
            Box(Modifier.size(200.dp)) { FeedUnicornAnimation() }
        }
        ErrorView(message = style.message, onRetry = onRetry)
    }
}
