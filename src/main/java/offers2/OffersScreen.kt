/*
 * Renders the offers screen from a view model's state flows. OffersScreen collects uiState and
 * selectedTab and passes them to StateContent, along with view model method references as
 * callbacks. StateContent picks the top bar title and chooses a body for the Loading, Error or
 * Content state. Content then shows one of three things, depending on which offer lists have
 * entries: a tabbed list, a single list, or a default empty state. The selected tab reaches the
 * tabbed list as an index derived from ProductCondition.
 */
package offers2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.evsazo.shop.product.data.offer.Offer
import emptystate2.EmptyState
import emptystate.EmptyStateModel
import shop.compose.material.ShopScaffold
import topbar.TopBar
import resources.StringRes
import app.offers2.OfferSortOption
import app.offers2.OffersState
import app.offers2.OffersViewModel
import app.offers2.ProductCondition
import buttons.BackButton

@Composable
fun OffersScreen(viewModel: OffersViewModel, onBackPressed: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    // The condition is turned into a tab index by toIndex below, so the UI only ever sees 0 or 1.
    val selectedTab by viewModel.selectedTab.collectAsState()
    StateContent(
        state = state,
        selectedTabIndex = selectedTab.toIndex(),
        onRetryClicked = viewModel::reloadOffers,
        onBackPressed = onBackPressed,
        onOfferClicked = viewModel::navigateToSeller,
        onAddToBasketClicked = viewModel::addToBasket,
        onSortOptionClicked = viewModel::selectSortOption,
        onCommentClicked = viewModel::selectOffer,
        onNewTabClicked = viewModel::selectNewTab,
        onSecondHandTabClicked = viewModel::selectSecondHandTab
    )
}

@Composable
fun StateContent(
    state: OffersState,
    selectedTabIndex: Int,
    onRetryClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onOfferClicked: (Offer) -> Unit,
    onAddToBasketClicked: (Offer) -> Unit,
    onSortOptionClicked: (OfferSortOption) -> Unit,
    onCommentClicked: (Offer) -> Unit,
    onNewTabClicked: () -> Unit,
    onSecondHandTabClicked: () -> Unit
) {
    // Only the Content state carries its own title. Error and Loading fall back to the fixed
    // offers title string.
    val screenTitle = when (state) {
        is OffersState.Content -> {
            // The title is formatted with the application context rather than the composition's
            // context. If format yields null, the top bar shows an empty string.
            state.title.format(LocalContext.current.applicationContext)?.toString() ?: ""
        }
        is OffersState.Error, OffersState.Loading -> stringResource(StringRes.offersTitle)
    }

    ShopScaffold(
        topBar = {
            TopBar(
                title = screenTitle,
                centerTitle = false,
                navigationIcon = { BackButton(onBackPressed) }
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This branch repeats the state check made for the title, so the body and the
                // title always follow the same state.
                when (state) {
                    is OffersState.Content -> Content(
                        state,
                        selectedTabIndex,
                        onOfferClicked,
                        onAddToBasketClicked,
                        onSortOptionClicked,
                        onCommentClicked,
                        onNewTabClicked,
                        onSecondHandTabClicked,
                        onRetryClicked
                    )
                    is OffersState.Error -> ErrorContent(state, onRetryClicked)
                    is OffersState.Loading -> LoadingContent()
                    else -> {}
                }
            }
        }
    )
}

@Composable
fun LoadingContent() {
    // The Box fills the available space so that the spinner sits centred in the content area
    // rather than at the top-left.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize()
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun ErrorContent(
    error: OffersState.Error,
    onRetryClicked: () -> Unit
) {
    // The error's own model supplies the empty-state content. Retry reaches reloadOffers through
    // the callback wired in OffersScreen.
    EmptyState(error.errorModel, onRetryClicked)
}

@Composable
fun Content(
    content: OffersState.Content,
    selectedTab: Int,
    onOfferClicked: (offer: Offer) -> Unit,
    onAddToBasketClicked: (offer: Offer) -> Unit,
    onSortOptionClicked: (option: OfferSortOption) -> Unit,
    onCommentClicked: (comment: Offer) -> Unit,
    onNewTabClicked: () -> Unit,
    onSecondHandTabClicked: () -> Unit,
    onRetryClicked: () -> Unit
) {
    when {
        // Tabs appear only when both lists have entries. For example, 3 new offers and 0
        // second-hand offers skip this branch and reach the next one, which shows a single list of
        // new offers.
        content.newOffers.isNotEmpty() && content.secondHandOffers.isNotEmpty() -> {
            TabbedOfferList(
                content = content,
                selectedTab = selectedTab,
                onOfferClicked = onOfferClicked,
                onAddToBasketClicked = onAddToBasketClicked,
                onSortOptionClicked = onSortOptionClicked,
                onCommentClicked = onCommentClicked,
                onNewTabClicked = onNewTabClicked,
                onSecondHandTabClicked = onSecondHandTabClicked
            )
        }
        content.newOffers.isNotEmpty() -> {
            // The third argument is true for the new-offer list and false for the second-hand
            // list. Each list is paired with its own sort options.
            SingleOfferList(
                content.newOffers, content.newSortOptions, true,
                onOfferClicked, onAddToBasketClicked, onCommentClicked, onSortOptionClicked
            )
        }
        content.secondHandOffers.isNotEmpty() -> {
            SingleOfferList(
                content.secondHandOffers, content.secondHandSortOptions, false,
                onOfferClicked, onAddToBasketClicked, onCommentClicked, onSortOptionClicked
            )
        }
        else -> {
            // This is reached when a load succeeds but both lists are empty. The generic empty
            // state still offers a retry that reloads offers.
            EmptyState(EmptyStateModel.DEFAULT, onRetryClicked)
        }
    }
}

/**
 * NONE maps to 0, the same as NEW, so with no condition selected the first tab is used. SECONDHAND
 * is the only value that gives 1.
 */
private fun ProductCondition.toIndex(): Int {
    return when (this) {
        ProductCondition.NEW -> 0
        ProductCondition.SECONDHAND -> 1
        ProductCondition.NONE -> 0
    }
}
