package look.summary.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryViewModel

/** Composition local exposing the shared [LookSummaryHostState] to descendant composables. */
internal val LocalHostState = staticCompositionLocalOf<LookSummaryHostState?> { null }

/**
 * Provides a [LookSummaryHostState] to the composition tree under [content] so descendants can
 * read it through [LocalHostState].
 */
@Composable
fun LookSummaryHost(hostState: LookSummaryHostState, content: @Composable () -> Unit) {
    // Because the local is static, providing a different hostState recomposes all of content, not
    // only the readers. Descendants outside this host read null.
    CompositionLocalProvider(LocalHostState provides hostState) {
        content()
    }
}

/**
 * Creates and remembers a [LookSummaryHostState].
 */
@Composable
fun rememberLookSummaryHostState(
    lazyListState: LazyListState,
    viewModel: LookSummaryViewModel = viewModel(),
): LookSummaryHostState = remember { LookSummaryHostState(lazyListState, viewModel) }
