package com.evsazo.shop.simpleshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import app.page.LoadingOptions
import app.page.SimpleShopScreen
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.messages.Notifier
import navigation.navigateBack
import app.priratro.mapping.SimplePageViewModel
import app.theme.ThemedContainer
import app.visibility.VisibilityHolder
import app.wishlist.host.WishListHost
import advertisement2.AdvertisementViewModel
import shop.compose.material.ShopScaffold
import com.evsazo.sdui.client.model.Navigation
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import com.evsazo.shop.wishlist.ui.add.listenForAddResult
import wishlist.ui.add.WishListAddEvent
import observer.ScreenLifecycleObserver
import observer.screenOf
import routing.ShopRouter

/**
 * Subclasses supply shopViewModel and title. router, windowInsetsUtils and pageViewTracker must be
 * set before the lifecycle callbacks that read them, or access throws
 * UninitializedPropertyAccessException.
 */
abstract class SimpleShopFragment : Fragment(), PageInfoProvider {

    /**
     * Reference to the router used for navigation events.
     */
    lateinit var router: ShopRouter

    /**
     * Utility that is told whether this screen is visible.
     */
    lateinit var windowInsetsUtils: VisibilityHolder

    /**
     * Tracker used to handle analytics events related to page views.
     */
    lateinit var pageViewTracker: PageTracker

    /**
     * The view model backing this screen.
     */
    abstract val shopViewModel: SimplePageViewModel

    /**
     * The title of the page, reported with page view tracking.
     */
    abstract val title: String

    /**
     * Loading options passed to the screen content.
     */
    open val stateHolder = LoadingOptions()

    open val debugInfo: Map<String, String> = emptyMap()

    private val viewModel: AdvertisementViewModel by viewModels()

    /**
     * For title "Home" and debugInfo {"id" to "7"} this yields "Home\nid: 7". With an empty map it
     * is "Home\n".
     */
    private val debugText: String
        get() = title + "\n" + debugInfo.map { (key, value) -> "$key: $value" }.joinToString("\n")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forward wish list add results to the view model.
        listenForAddResult(this, shopViewModel::onAddWishListResult)

        // Track page views, reporting the title and debug info
        trackFragmentPageViews {
            // debugText is rebuilt each time this lambda runs, so the current title and debugInfo
            // are reported.
            pageViewTracker.trackFragment(this, debugText)
        }
    }

    /**
     * Inflates the fragment layout by embedding a Compose UI.
     * Launches coroutines to collect navigation and wishlist UI events,
     * and maps ViewModel state to the visible UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Launch coroutines in the lifecycle of the fragment's view to collect events
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED and are cancelled below it,
            // so navigation and wish-list messages are never handled while the view is stopped or
            // destroyed. Each new view starts its own collection.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { shopViewModel.navigationFlow.collect { onNavigate(it) } }
                launch { shopViewModel.events().collect { onWishListEvent(it) } }
            }
        }

        // Compose the UI
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    WishListHost {
                        ShopScaffold {
                            SimpleShopScreen(
                                viewModel = shopViewModel,
                                onBackClicked = this@SimpleShopFragment::navigateBack,
                                loadingOptions = stateHolder,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on configuration changes, which the fragment-scoped view model
        // survives, so ads are cleared there too.
        viewModel.clearAds()
    }

    override fun onPause() {
        super.onPause()
        // Visibility follows the resumed state: false on pause, true on resume.
        windowInsetsUtils.emitVisibility(visible = false)
    }

    override fun onResume() {
        super.onResume()
        windowInsetsUtils.emitVisibility(visible = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh observer is added for each view, tied to that view's lifecycle rather than the
        // fragment's.
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
    }

    /**
     * Handles navigation events emitted from the [shopViewModel].
     * Routes the [navigation] to the appropriate screen using [router].
     */
    private fun onNavigate(navigation: Navigation) {
        router.navigate(navigation)
    }

    /**
     * Reacts to wish list UI events.
     * Displays appropriate messages or dialogs based on the event type.
     */
    private fun onWishListEvent(event: WishListAddEvent) {
        when (event) {
            is WishListAddEvent.Error -> Notifier.showErrorRes(requireContext(), event.message)
            is WishListAddEvent.ItemAdded -> event.message?.let { Notifier.showInfoRes(requireContext(), it) }
            is WishListAddEvent.ItemRemoved -> event.message?.let { Notifier.showInfoRes(requireContext(), it) }
            is WishListAddEvent.ShowBottomSheet -> with(AddWishListFragment) { show(event) }
        }
    }
}
