/*
 * Hosts the product list Compose screen and turns the view model's events into navigation, filter
 * sheets, wishlist notices and sharing. The companion factories pack the arguments into a bundle,
 * which is read back lazily under the same key. The view model drives the screen and exposes three
 * event flows, collected only while the view is at least STARTED. Filter results arriving through
 * the FilterResultListener callback go straight back to the view model. Page views are reported
 * from onCreate with a label derived from the list arguments.
 */
package com.evsazo.shop.productlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsazo.shop.compose.markdown.MarkdownBottomSheetFragment
import com.evsazo.shop.filter.ui.result.FilterResult
import com.evsazo.shop.filter.ui.result.FilterResultListener
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.productlist.filter.ui.FilterBottomSheet
import com.evsazo.shop.productlist.filter.ui.SearchState
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import dagger.hilt.android.AndroidEntryPoint
import app.basket.summary.FilterDetailEvent
import app.basket.summary.ShowFilterAction
import app.filter.ui.DetailScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.messages.Notifier
import app.startup.dispatchFragmentBackPress
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import resources.R
import productlist.compose.ProductListScreen
import app.theme.ThemedContainer
import productlist.tracking.ResultsLabelProvider
import app.url.UrlEvent
import viewlifecycle.FragmentViewObserver
import viewlifecycle.fragmentReference
import wishlist.ui.add.WishListAddEvent

@AndroidEntryPoint
class ProductListFragment : Hilt_ProductListFragment(), FilterResultListener, PageInfoProvider {
    private val viewModel: ProductListViewModel by viewModels()
    /**
     * The key must match the one written in create. The non-null cast means a fragment built
     * without a bundle, or without this key, fails on first access rather than yielding null.
     */
    private val productListArguments: ProductListArguments by lazy {
        arguments?.get("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS") as ProductListArguments
    }

    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var productListRouter: ProductCardControllerContract

    @Inject
    lateinit var featureFlags: FeatureFlags

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda reads productListArguments only when a page view fires, so the lazy bundle
        // lookup is deferred until then.
        trackFragmentPageViews(
            onPageView = {
                pageViewTracker.trackFragment(
                    trackable = this,
                    pageName = "ProductList",
                    firebaseScreen = ResultsLabelProvider.resultsLabel(productListArguments),
                    adobeState = "LPSEARCH",
                )
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, matching the
            // view-scoped event collection set up in onViewCreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContainer {
                    ProductListScreen(viewModel = viewModel, modifier = Modifier.fillMaxSize())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on viewLifecycleOwner, so a fresh observer is attached each time the view is
        // recreated.
        viewLifecycleOwner.lifecycle.addObserver(FragmentViewObserver(fragmentReference(this)))
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels the collectors when the view drops below STARTED and restarts them on
            // return. The handlers call requireContext, so they only run while the fragment is
            // attached and visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends until its flow
                // ends. Collecting them one after another would block the later ones.
                launch {
                    viewModel.events().collect(::onWishListEvent)
                }
                launch {
                    viewModel.urlEvents.collect(::navigateToUrl)
                }
                launch {
                    viewModel.events.collect(::onAction)
                }
            }
        }
    }

    private fun navigateToUrl(url: UrlEvent) {
        productListRouter.navigateToUrl(requireContext(), url)
    }

    /**
     * Forwards the result unchanged; any screen update comes from the view model's state, not from
     * here.
     */
    override fun onFilterResult(filterResult: FilterResult) {
        viewModel.applyFilterResultFor(filterResult)
    }

    /**
     * OpenUrl passes its popBackStack flag to the router, while urlEvents go through navigateToUrl
     * without one.
     */
    private fun onAction(action: ProductListEvent) {
        when (action) {
            ProductListEvent.NavigateUp -> dispatchFragmentBackPress()
            is ProductListEvent.OpenFilters -> showFilter(action.searchState)
            is ProductListEvent.OpenUrl -> productListRouter.navigateToUrl(requireContext(), action.urlEvent, action.popBackStack)
            is ProductListEvent.OpenFilterDetails -> handleFilterDetail(action.filterDetailEvent)

            is ProductListEvent.OpenProduct -> productListRouter.addProduct(action.productId, action.navigationContext)
            is ProductListEvent.ShowShareDialog -> productListRouter.shareText(
                getString(R.string.share_title),
                action.url,
            )

            is ProductListEvent.OpenBottomSheet -> with(MarkdownBottomSheetFragment) { show(action.markdown) }
            ProductListEvent.OpenSearch -> productListRouter.openMainPage()
        }
    }

    /**
     * An Error always shows a notice. ItemAdded and ItemRemoved with a null message show nothing.
     */
    private fun onWishListEvent(wishListAddEvent: WishListAddEvent) {
        when (wishListAddEvent) {
            is WishListAddEvent.Error -> {
                Notifier.showErrorRes(requireContext(), wishListAddEvent.message)
            }

            is WishListAddEvent.ItemAdded -> wishListAddEvent.message?.let { message ->
                Notifier.showConfirmRes(requireContext(), message)
            }

            is WishListAddEvent.ItemRemoved -> wishListAddEvent.message?.let { message ->
                Notifier.showConfirmRes(requireContext(), message)
            }

            is WishListAddEvent.ShowBottomSheet -> with(AddWishListFragment) { show(wishListAddEvent) }
        }
    }

    private fun showFilter(searchState: SearchState) {
        // Shown on childFragmentManager, so the sheet is a child of this fragment and goes away
        // with it.
        FilterBottomSheet.show(childFragmentManager, searchState)
    }

    private fun handleFilterDetail(filterDetailEvent: FilterDetailEvent) {
        // Filter actions without a detail screen fall back to the general filter sheet
        val screen = when (filterDetailEvent.action) {
            ShowFilterAction.ShowFilterColor -> "COLOR"
            ShowFilterAction.ShowFilterDetails -> "DETAILS"
            ShowFilterAction.ShowFilterDetailsSearch -> "DETAILS_SEARCH"
            ShowFilterAction.ShowFilterRange -> "RANGE"
            ShowFilterAction.ShowFilterRating -> "RATING"
            else -> null
        }
        if (screen != null) {
            FilterBottomSheet.show(childFragmentManager, filterDetailEvent.searchState, DetailScreen(screen, filterDetailEvent.filterId))
        } else {
            showFilter(searchState = filterDetailEvent.searchState)
        }
    }

    companion object {
        /**
         * redirectSingleProduct defaults to true and isEvleRix to false. isEvleRix is stored under
         * "ARGS_IS_DAY_DEAL". Of the three keys, this class itself reads back only the product
         * list arguments.
         */
        fun create(
            productListArguments: ProductListArguments,
            redirectSingleProduct: Boolean = true,
            isEvleRix: Boolean = false,
        ): ProductListFragment {
            return ProductListFragment().apply {
                arguments = bundleOf(
                    "INTENT_PARAM_PRODUCT_LIST_ARGUMENTS" to productListArguments,
                    "ARGS_REDIRECT_SINGLE_PRODUCT" to redirectSingleProduct,
                    "ARGS_IS_DAY_DEAL" to isEvleRix,
                )
            }
        }

        fun createForSearch(
            searchTerm: String? = null,
            context: String? = null,
            filter: String? = null,
        ): ProductListFragment {
            // A null filter becomes an empty list, and a filter "x" becomes listOf("x"). Redirect
            // and isEvleRix keep the create defaults.
            return create(
                productListArguments = ProductListArguments.SearchArguments(
                    context = context,
                    query = searchTerm,
                    numberFilters = filter?.let { listOf(it) } ?: emptyList(),
                ),
            )
        }

        fun createForNumberFilters(
            categoryId: String,
            numberFilters: List<String>,
            redirectSingleProduct: Boolean,
        ): ProductListFragment {
            // The category id is appended after the given filters, so ["a", "b"] with category "c"
            // gives ["a", "b", "c"].
            return create(
                productListArguments = ProductListArguments.ListArguments(numberFilters = numberFilters + categoryId),
                redirectSingleProduct = redirectSingleProduct,
            )
        }

        fun createForParty(partyId: String): ProductListFragment {
            // Party lists always turn off single-product redirect, whatever create's default is.
            return create(
                productListArguments = ProductListArguments.PartyArguments(partyId),
                redirectSingleProduct = false,
            )
        }
    }
}
