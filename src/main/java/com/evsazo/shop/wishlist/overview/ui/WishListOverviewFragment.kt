package com.evsazo.shop.wishlist.overview.ui

import app.analytics.adobe.pageTypeParams
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsazo.shop.wishlist.ui.add.BottomSheetUi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import observer.ScreenLifecycleObserver
import observer.screenOf
import app.startup.BasketScreenView
import app.theme.ThemedContainer
import wishlistnavigation.WishListOverviewRouter
import wishlist.overview.compose.WishListOverviewScreen

@AndroidEntryPoint
class WishListOverviewFragment : Hilt_WishListOverviewFragment(), BasketScreenView, PageInfoProvider {

    companion object {
        fun newInstance() =
            WishListOverviewFragment()
    }

    @Inject
    lateinit var router: WishListOverviewRouter

    @Inject
    lateinit var pageViewTracker: PageTracker

    /**
     * Scoped to the fragment, so the same instance survives view recreation and is shared by the
     * collectors and the Compose screen.
     */
    private val viewModel by viewModels<WishListOverviewViewModel>()

    /**
     * Spelled "WishListsOverview", unlike pageType and pageSection; it matches the page name used
     * by WishListOverviewTracker.
     */
    override fun adobeState() = "WishListsOverview"
    val pageType = "WishListOverview"
    val pageSection = "WishListOverview"

    override fun adobeContextData(): Map<String, String?> {
        return pageTypeParams("wishlist")
    }

    private fun onNavigationEvent(event: WishListOverviewAction) {
        when (event) {
            is WishListOverviewAction.OpenAuthentication -> router.openAuthentication()
            is WishListOverviewAction.OpenPushSettings -> router.openPushSettings()
            is WishListOverviewAction.OpenWishListDetails -> router.openWishListDetails(
                event.wishListId,
                event.wishListName
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackFragmentPageViews {
            pageViewTracker.trackFragment(this, "WishListOverview")
        }
    }

    fun onTrackingReady() {
        // Do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
        // Collection is tied to the view lifecycle, not the fragment's, so it is cancelled when
        // the view is destroyed and cannot reach a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restart on the
            // next start, so navigation and bottom sheets never run while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own launch because collect suspends until cancelled;
                // collecting both in one coroutine would never reach the second.
                launch {
                    viewModel.eventFlow.collect {
                        onNavigationEvent(it)
                    }
                }
                launch {
                    viewModel.effectFlow.collect { text ->
                        BottomSheetUi.show(text, requireContext())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    WishListOverviewScreen(viewModel)
                }
            }
        }
    }
}
