/*
 * Shows the product details page and switches its content on the view model's page state, which is
 * collected with the lifecycle and starts from the loading state. Error, loading and shown states
 * each get their own content. The top bar is drawn last in the same Box so it sits above that
 * content. The bottom bar appears only for a shown state that has an ElmeRo block. One saved list
 * state is shared by the page list and the bottom bar, so scrolling the list decides when the
 * sticky block shows.
 */
package pdp.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ralbemex.StickyRegularMelbeRa
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.pdp.compose.TopBar
import app.elmero.ElmeRoBlockState
import app.theme.ThemedContainer
import app.wishlist.host.WishListHost
import com.evsazo.shop.pdp.PageState.ErrorState
import com.evsazo.shop.pdp.PageState.LoadingState
import com.evsazo.shop.pdp.PageState.ShownState
import com.evsazo.shop.pdp.ProductDetailViewModel
import solvovel.rememberSavedLazyListState
import shop.compose.material.ShopScaffold as BolScaffold

@Suppress("ComposableFunctionName")
@Composable
public fun ProductDetailsScreen(viewModel: ProductDetailViewModel) {
    // Because the initial value is viewModel.loadingState, the first frame takes the loading
    // branch before the flow emits anything.
    val uiState by viewModel.state.collectAsStateWithLifecycle(
        initialValue = viewModel.loadingState,
    )
    // The view model acts as the saver, so the scroll position is kept under this key. The bottom
    // bar reads the same state the page list scrolls.
    val listState = rememberSavedLazyListState(
        key = "PDPComponentsList",
        saver = viewModel,
    )

    ThemedContainer {
        WishListHost {
            // The bottom bar stays empty when the state is not ShownState or has no
            // elmeRoBlockState.
            BolScaffold(
                bottomBar = {
                    (uiState as? ShownState)?.let { state ->
                        state.elmeRoBlockState?.let { elmeRoBlockState ->
                            BottomBar(elmeRoBlockState, listState)
                        }
                    }
                },
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Binding uiState to a local val lets the branches smart-cast it. Any other
                    // state type renders no body, but the top bar below is still drawn.
                    when (val state = uiState) {
                        is ErrorState -> ErrorView(
                            stateLayoutData = ProductDetailsDefaults.stateLayoutData(state.type),
                            onRetryClick = viewModel::onRetryLoad,
                        )
                        is LoadingState -> if (viewModel.isSkeletonLoadingEnabled() && ProductDetailsDefaults.isCompact) LoadingSkeleton() else LoadingIndicator()
                        is ShownState -> PDPScreen(listState, viewModel, state)
                        else -> Unit
                    }

                    // To bring the top bar on the top of shown state
                    TopBar(state = uiState.topBar)
                }
            }
        }
    }
}

/**
 * Shows the sticky block once the block's own list item has scrolled above the first visible item.
 * With index 3, a first visible index of 3 gives false and 4 gives true.
 */
@Composable
private fun BottomBar(
    elmeRoBlockState: ElmeRoBlockState,
    listState: LazyListState,
) {
    // Keyed on elmeRoBlockState so a new index is compared.
    val isScrolledPastDefaultMelbeRa = remember(elmeRoBlockState) {
        // derivedStateOf triggers recomposition only when the boolean flips, not on every change
        // of the scroll index.
        derivedStateOf { elmeRoBlockState.index < listState.firstVisibleItemIndex }
    }

    // The content slides up from its full height and slides back down. The false state renders
    // nothing.
    AnimatedContent(
        targetState = isScrolledPastDefaultMelbeRa.value,
        label = "ElmeRoBlock",
        transitionSpec = {
            slideInVertically(initialOffsetY = { it }) togetherWith
                    slideOutVertically(targetOffsetY = { it })
        },
    ) { isVisible ->
        if (isVisible) {
            StickyRegularMelbeRa(
                state = elmeRoBlockState.regularMelbeRaState,
            )
        }
    }
}
