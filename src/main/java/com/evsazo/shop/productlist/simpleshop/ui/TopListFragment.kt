/*
 * Hosts the Compose product list screen inside a fragment and turns the view model's one-off
 * events into navigation, bottom sheets and user notices. One fragment-scoped view model is
 * shared: the Compose screen renders from it, while onViewCreated collects its navigation and
 * wish-list event streams. Page-view tracking set up in onCreate gives the view model a chance to
 * refresh on revisits. newInstance is the entry point that packs the category and restriction ids
 * into the fragment arguments.
 */
package com.evsazo.shop.productlist.simpleshop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsazo.shop.compose.markdown.MarkdownBottomSheetFragment
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import wishlist.ui.add.WishListAddEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.messages.Notifier
import navigation.navigateBack
import app.pageview.trackFragmentPageViews
import app.clickaction.TopListHandler
import screen.ProductListScreen
import app.theme.ThemedContainer

@AndroidEntryPoint
class TopListFragment : Hilt_TopListFragment() {

    @Inject
    lateinit var productListRouter: TopListHandler

    /**
     * The viewModels delegate scopes the instance to this fragment, so the screen and both
     * collectors observe the same object, and it survives configuration changes.
     */
    private val viewModel: ProductListViewModel by viewModels<ProductListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // refreshOnRevisit is only handed over as a callback; when it runs is decided by
        // trackFragmentPageViews.
        trackFragmentPageViews {
            viewModel.refreshOnRevisit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContainer {
                    // The bound reference lets the screen trigger back navigation through this
                    // fragment.
                    ProductListScreen(viewModel, this@TopListFragment::navigateBack)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle, which can end before the fragment's, and
            // is cancelled below STARTED and restarted on return, so no event is handled while
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because a collect call suspends and
                // would otherwise keep the second flow from ever being collected.
                launch {
                    viewModel.navigationEvents
                        .collect(::onAction)
                }
                launch {
                    viewModel.events().collect(::onWishListEvent)
                }
            }
        }
    }

    private fun onAction(action: ProductListNavigation) {
        when (action) {
            is ProductListNavigation.OpenProduct -> {
                productListRouter.register(action.productId, action.navigationContext)
            }

            is ProductListNavigation.OpenUrl -> {
                // The popBackStack flag from the event is forwarded unchanged.
                productListRouter.initialize(
                    requireContext(),
                    action.urlEvent,
                    action.popBackStack
                )
            }
            is ProductListNavigation.OpenBottomSheet -> {
                // with brings the companion's show function into scope so it can be called from
                // inside this fragment.
                with(MarkdownBottomSheetFragment) { show(action.markdown) }
            }
        }
    }

    private fun onWishListEvent(event: WishListAddEvent) {
        when (event) {
            is WishListAddEvent.Error -> {
                Notifier.showErrorRes(requireContext(), event.message)
            }

            is WishListAddEvent.ItemAdded -> {
                // A null message means the item is still added but no confirmation is shown;
                // ItemRemoved below follows the same rule.
                event.message?.let { messageRes ->
                    Notifier.showConfirmRes(requireContext(), messageRes)
                }
            }

            is WishListAddEvent.ItemRemoved -> {
                event.message?.let { messageRes ->
                    Notifier.showConfirmRes(requireContext(), messageRes)
                }
            }

            is WishListAddEvent.ShowBottomSheet -> {
                with(AddWishListFragment) { show(event) }
            }
        }
    }

    companion object {
        fun newInstance(categoryId: String, restrictions: List<String>): TopListFragment {
            return TopListFragment().apply {
                // These keys are plain string literals, so any code reading the arguments must use
                // exactly the same spelling.
                arguments = bundleOf(
                    "ARG_CATEGORY_ID" to categoryId,
                    "ARG_RESTRICTION_IDS" to restrictions,
                )
            }
        }
    }
}
