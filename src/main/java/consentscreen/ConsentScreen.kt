/*
 * Draws one of three layouts, chosen by state.page. The error layout calls back through the page's
 * own retry handler. The consent layout scrolls the message and product titles above an optional
 * bottom bar.
 */
package consentscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.consent.model.ConsentProduct
import app.consent.state.ConsentScreenState
import app.consent.state.ConsentUiState
import app.theme.AppTheme
import consent.bottombar.BottomBar
import resources.StringRes

/**
 * The return-policy consent page: a spinner while it loads, an error with a retry, or the page's
 * message and the basket products it asks the consent for, above the accept/decline bar.
 */
@Composable
fun ConsentScreen(state: ConsentScreenState) {
    when (val page = state.page) {
        ConsentUiState.LoadingPage -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        is ConsentUiState.ErrorPage -> Column(
            modifier = Modifier.fillMaxSize().padding(AppTheme.spacing.padding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = stringResource(StringRes.genericError), style = AppTheme.typography.body)
            // The tap goes to the error page's own onRetry; this screen does not reload anything
            // itself.
            TextButton(onClick = page.onRetry) {
                Text(text = stringResource(StringRes.retry), style = AppTheme.typography.button)
            }
        }

        is ConsentUiState.ConsentPage -> Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the list only the height left after the bottom bar, so the bar
            // stays on screen while the list scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing),
            ) {
                // The message is the first list item, so it scrolls away with the products rather
                // than staying pinned.
                item {
                    Text(
                        text = page.message,
                        style = AppTheme.typography.body,
                        modifier = Modifier.padding(horizontal = AppTheme.spacing.padding),
                    )
                }
                // Only ConsentProduct entries get a row: with three entries of which two are
                // ConsentProduct, two titles show.
                items(page.products.filterIsInstance<ConsentProduct>()) { product ->
                    Text(
                        text = product.title,
                        style = AppTheme.typography.bodyMediumBold,
                        modifier = Modifier.padding(horizontal = AppTheme.spacing.padding),
                    )
                }
            }
            // With no bottomBar in the state, no bar is drawn and the list takes the full height.
            state.bottomBar?.let { BottomBar(state = it, modifier = Modifier.fillMaxWidth()) }
        }
    }
}
