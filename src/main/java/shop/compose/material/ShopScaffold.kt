package shop.compose.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import app.ui.components.ShopSnackbarHost
import app.ui.components.SnackbarController
import app.ui.components.rememberSnackbarHostState

/**
 * Provides the current [ShopScaffoldState] to the content of [ShopScaffold].
 */
val LocalScaffoldState = staticCompositionLocalOf<ShopScaffoldState?> { null }

/**
 * Basic scaffold - shows the snackbar host at the bottom of the content.
 */
@Composable
fun ShopScaffold(
    modifier: Modifier = Modifier,
    state: ShopScaffoldState = rememberShopScaffoldState(),
    bottomBar: @Composable () -> Unit = {},
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {

    // Descendants read this state through LocalScaffoldState.current. Because the local is static,
    // providing a different state object recomposes all of the content, not just its readers.
    CompositionLocalProvider(LocalScaffoldState provides state) {

        // The caller's modifier is chained after fillMaxSize and the semantics block, so it adds
        // to them and cannot remove them.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .semantics {
                    // Groups the scaffold's children so accessibility services traverse them
                    // together.
                    isTraversalGroup = true
                }
                .then(modifier),
            topBar = topBar,
            bottomBar = bottomBar,
            content = {
                Box(
                    modifier = Modifier.padding(it)
                ) {
                    content()

                    // Drawn after content, so the snackbar sits above it. navigationBarsPadding
                    // keeps it clear of the system navigation bar.
                    ShopSnackbarHost(
                        state.snackbarHostState,
                        modifier = Modifier.navigationBarsPadding().align(Alignment.BottomCenter)
                    )
                }
            },
        )
    }
}


@Composable
fun rememberShopScaffoldState(
    snackbarHostState: SnackbarController = rememberSnackbarHostState(),
): ShopScaffoldState {
    // There are no keys, so the state is built once per composition. A different snackbarHostState
    // passed later is ignored.
    return remember {
        ShopScaffoldState(
            snackbarHostState
        )
    }
}
