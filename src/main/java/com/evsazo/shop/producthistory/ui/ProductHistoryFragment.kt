/*
 * Hosts the product history screen in Compose and links the view model's output to messages,
 * navigation and the wish-list add flow. In onCreate the fragment registers for add-to-wish-list
 * results and page-view tracking. In onViewCreated it collects wish-list events while the view is
 * at least STARTED, observes two event streams that go to the message dispatcher and the
 * navigator, and adds the view model as an observer of the view lifecycle. Each wish-list event
 * becomes a confirmation, an error notice or a bottom sheet.
 */
package com.evsazo.shop.producthistory.ui

import app.analytics.adobe.pageTypeParams
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import com.evsazo.shop.wishlist.ui.add.listenForAddResult
import wishlist.ui.add.WishListAddEvent as WishListButtonEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.messages.MessageDispatcher
import app.messages.Notifier
import app.startup.MultiPaneNavigation
import navigation.navigateBack
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.product.action2.ProductHistoryViewModel
import app.navigation4.Navigator
import app.producthistory.ui.ProductHistoryScreen
import app.navigation6.fromFragment
import app.theme.ThemedContainer

@AndroidEntryPoint(Fragment::class)
class ProductHistoryFragment : Hilt_ProductHistoryFragment(), PageInfoProvider {

    @Inject lateinit var multiPaneNavigation: MultiPaneNavigation
    @Inject lateinit var marcoPolo: Navigator
    @Inject lateinit var messageDisplayer: MessageDispatcher
    @Inject lateinit var pageViewTracker: PageTracker

    private val viewModel: ProductHistoryViewModel by viewModels()

    /**
     * Tag passed to the page-view tracker in onCreate; pageName fills the PageInfoProvider
     * contract.
     */
    val pageTag: String = "ProductHistoryPage"
    override val pageName: String = "ProductHistoryPage"
    override fun adobeContextData(): Map<String, String?> = pageTypeParams("product history")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so add results reach the view model even
        // across view recreation.
        listenForAddResult(this) { result -> viewModel.onAddWishListResult(result) }
        trackFragmentPageViews { pageViewTracker.trackFragment(this, pageTag) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Releases the composition when the view's lifecycle is destroyed rather than on
            // detach, matching fragment view teardown.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContainer {
                    // Controls are hidden when the tablet layout is active.
                    ProductHistoryScreen(
                        viewModel = viewModel,
                        hideControls = multiPaneNavigation.isTabletLayout(),
                        onBackPressed = { navigateBack() },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, while the matching registration happens only once in onCreate.
        AddWishListFragment.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, so event handlers
            // never touch a stopped UI.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.events().collect { event -> onWishListEvent(event) } }
            }
        }
        // Both observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        viewModel.primaryEventsFlow.observe(viewLifecycleOwner) { event -> messageDisplayer.dispatch(event) }
        viewModel.secondaryEventsFlow.observe(viewLifecycleOwner) { event -> marcoPolo.navigate(event, fromFragment()) }
        // Lets the view model react to the view's lifecycle changes directly.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    /**
     * A null id shows nothing.
     */
    private fun showMessage(@StringRes textId: Int?) {
        if (textId != null) {
            Notifier.showConfirmRes(requireContext(), textId)
        }
    }

    /**
     * Added and removed events share the same confirmation path; a bottom-sheet event is handed to
     * AddWishListFragment's show.
     */
    private fun onWishListEvent(event: WishListButtonEvent) {
        when (event) {
            is WishListButtonEvent.Error -> Notifier.showErrorRes(requireContext(), event.message)
            is WishListButtonEvent.ItemAdded -> showMessage(event.message)
            is WishListButtonEvent.ItemRemoved -> showMessage(event.message)
            is WishListButtonEvent.ShowBottomSheet -> with(AddWishListFragment) { show(event) }
        }
    }
}
