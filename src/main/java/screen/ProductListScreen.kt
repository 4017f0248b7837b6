/*
 * A stateful entry collects the view model's UI state and hands it, with retry and event
 * callbacks, to a stateless overload that only draws. The stateless part shows a top bar over one
 * of three bodies: spinner, error or the success list. The success list puts the products first,
 * then at most one item each for the exit category, the recommendations and the recently viewed
 * carousel, added only when present. An impression event goes out when a non-empty product list
 * arrives.
 */
package screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.detail.compose.BackButton
import app.feed.ErrorView
import app.listing.UiState
import app.lordedor.SimpleLordeDor
import app.product.list.ProductListItem
import app.recommendation2.Recommendations
import com.evsazo.shop.productlist.simpleshop.ui.ProductListViewModel
import events.ProductListEvent
import kotlinx.collections.immutable.toPersistentList
import ui.SimpleProductCarousel

/**
 * The top list: a bar with the title and a back button over the ranked products, then the exit
 * category, the recommendations and the recently viewed products. Loading shows a spinner, a
 * failed search the error view with retry.
 */
@Composable
fun ProductListScreen(viewModel: ProductListViewModel, onBack: () -> Unit) {
    // Each emitted UI state recomposes this entry and, through it, the stateless screen.
    val state by viewModel.uiState.collectAsState()
    ProductListScreen(state, onBack, viewModel::retry, viewModel::onEvent)
}

/**
 * Takes plain state and callbacks, so it can be driven without a view model.
 */
@Composable
internal fun ProductListScreen(
    state: UiState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onEvent: (ProductListEvent) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // The title only exists on Success; while loading or on error the bar shows an empty title
        // but keeps the back button.
        TopAppBar(
            title = { Text((state as? UiState.Success)?.title.orEmpty()) },
            navigationIcon = { BackButton(onClick = onBack) },
        )
        when (state) {
            UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            is UiState.Error -> ErrorView(modifier = Modifier.fillMaxSize(), onRetryClick = onRetry)

            is UiState.Success -> {
                // Keyed on the product list, so the impression fires once per new list and not on
                // each recomposition. An empty list sends none.
                LaunchedEffect(state.products) {
                    if (state.products.isNotEmpty()) onEvent(ProductListEvent.Impression)
                }
                SuccessContent(state)
            }
        }
    }
}

@Composable
private fun SuccessContent(state: UiState.Success) {
    // The test tag lets UI tests find the list.
    LazyColumn(Modifier.fillMaxSize().testTag("top-list")) {
        // Product ids are the lazy keys, so each id must be unique in the list. Item state follows
        // a product when the list reorders.
        items(state.products, key = { it.data.id }) { product ->
            ProductListItem(item = product.data)
        }
        // Each optional section becomes one extra item after all products and is left out entirely
        // when null.
        state.lordeDorItem?.let { lordeDor ->
            item {
                SimpleLordeDor(data = lordeDor.data, onClick = lordeDor.onClick, modifier = Modifier.padding(16.dp))
            }
        }
        state.recommendations?.let { recommendations ->
            item {
                // The click's index goes to the recommendations' action; the clicked item itself
                // is ignored.
                Recommendations(
                    recommendations = recommendations.recommendations.toPersistentList(),
                    onClick = { index, _ -> recommendations.action(index) },
                )
            }
        }
        state.recentlyViewedItem?.let { recentlyViewed ->
            item {
                // Links in this carousel are ignored; only product taps reach its action.
                SimpleProductCarousel(
                    data = recentlyViewed.data,
                    onProductClick = recentlyViewed.action,
                    onLinkClick = {},
                )
            }
        }
    }
}
