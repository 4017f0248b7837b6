/*
 * Hosts the shop home screen as a Compose view and wires it to two view models, an injected router
 * and several trackers. The page view model supplies the screen's state and scroll flows and takes
 * click events. While the view is at least started, its action flow is routed to navigation and
 * its wish-list events are turned into messages or a bottom sheet. Lifecycle callbacks pass
 * visibility, rating, page-view and pause or resume signals to the injected helpers and the view
 * model.
 */
package com.evsazo.shop.home.ui

import app.ads.AdvertisementViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.toSavedState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.evsazo.shop.compose.markdown.MarkdownBottomSheetFragment
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import com.evsazo.shop.wishlist.ui.add.listenForAddResult
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceBools
import javax.inject.Inject
import kotlinx.coroutines.launch
import lifecycle.ObserverAdapter
import lifecycle.ObserverFactory
import app.messages.Notifier
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.rating.RatingTracker
import app.home2.HomeTracker
import home.compose.HomeScreen
import app.startup.BasketScreenView
import app.theme.ThemedContainer
import app.visibility.VisibilityHolder
import wishlist.ui.add.WishListAddEvent

@AndroidEntryPoint
internal class HomeFragment : Hilt_HomeFragment(), BasketScreenView, PageInfoProvider {

    @Inject
    lateinit var windowInsetsUtils: VisibilityHolder

    @Inject
    lateinit var rateThisApp: RatingTracker

    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var router: HomeTracker

    private val homeViewModel: AdvertisementViewModel by viewModels()
    /**
     * The lazy delegate puts "TABLET" or "PHONE" into the creation extras under the default
     * arguments key. Because pageVariant reads resources, this must first run after the fragment
     * is attached, as it does from onCreate.
     */
    private val pageViewModel: HomeViewModel by viewModels(extrasProducer = {
        MutableCreationExtras(defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, bundleOf("PAGE_VARIANT_VIEW_MODEL_ARG" to pageVariant).toSavedState())
        }
    })

    override fun firebaseName(): String = "Home"
    override fun airshipName(): String = "Home"
    override fun adobeState(): String = "MHP"

    /**
     * The screen only reads the view model's flows and sends clicks to onEvent, so navigation goes
     * through the actions flow rather than direct callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            ThemedContainer {
                HomeScreen(
                    scrollFlow = pageViewModel.eventFlow,
                    stateFlow = pageViewModel.uiState,
                    onClick = pageViewModel::onEvent
                )
            }
        }
    }

    /**
     * Uses requireContext, so it must only run while attached; the collector in onViewCreated
     * calls it only while the view is started. Most branches pass the action's hookId and
     * promoCode on to the router unchanged.
     */
    private fun onAction(action: HomeAction) {
        when (action) {
            is HomeAction.OpenBrand -> with(action) { router.openBrand(requireContext(), brandId, promoCode, hookId, landingPageUrl) }
            is HomeAction.OpenEvleRix -> with(action) { router.openWebsite(requireContext(), url, hookId, promoCode) }
            is HomeAction.OpenValdeNor -> with(action) { router.openValdeNor(type, isPersonalized, promoCode) }
            is HomeAction.OpenProductDetails -> with(action) { router.openProductDetails(productId, hookId, promoCode) }
            is HomeAction.OpenPromotions -> with(action) { router.openPromotions(hookId, promoCode) }
            is HomeAction.OpenSearch -> router.openSearch(action.hookId)
            is HomeAction.OpenShopDeLook -> router.openShopDeLook(action.promoCode)
            is HomeAction.OpenUrl -> with(action) { router.openLink(requireContext(), url, hookId, promoCode) }
            is HomeAction.OpenBarcodeScanner -> router.openBarcodeScanner()
            is HomeAction.HookAction -> router.openLogin(action.label)
            is HomeAction.PromoAction -> router.openOrders(action.label)
            is HomeAction.OpenPlayStore -> router.openPlayStore()
            // Matched by equality, not type, because StartGame is an object with no fields.
            HomeAction.StartGame -> router.startGame(requireContext())
            is HomeAction.OpenListPriceInfo -> action.dialog.let { dialog ->
                with(MarkdownBottomSheetFragment) { show(
                    dialog.title,
                    dialog.markdownDescription
                ) }
            }
        }
    }

    /**
     * A null message on an add or remove shows nothing; an error always shows its message.
     */
    private fun onWishListEvent(event: WishListAddEvent) {
        when (event) {
            is WishListAddEvent.Error -> Notifier.showErrorRes(requireContext(), event.message)
            is WishListAddEvent.ItemAdded -> event.message?.let { Notifier.showConfirmRes(requireContext(), it) }
            is WishListAddEvent.ItemRemoved -> event.message?.let { Notifier.showConfirmRes(requireContext(), it) }
            is WishListAddEvent.ShowBottomSheet -> with(AddWishListFragment) { show(event) }
        }
    }

    // android

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackFragmentPageViews { pageViewTracker.trackFragment(this, "Home") }

        // Registered in onCreate, not in the view callbacks, so wish-list results reach the view
        // model even after the view is recreated.
        listenForAddResult(this, pageViewModel::onAddWishListResult)
    }

    /**
     * Visibility is false between onPause and onResume, so other screens see home as hidden even
     * while it is still started.
     */
    override fun onPause() {
        super.onPause()
        windowInsetsUtils.emitVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        windowInsetsUtils.emitVisibility(true)
        rateThisApp.onActivityResumed(requireActivity())
    }

    /**
     * The view model's pause and resume follow stop and start, a wider window than the visibility
     * calls above.
     */
    override fun onStop() {
        super.onStop()
        pageViewModel.onPause(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        pageViewModel.onResume()
    }

    /**
     * Reselecting the tab clears ad tracking and asks for a wish-list refresh without rebuilding
     * the view.
     */
    override fun onTabReselected() {
        homeViewModel.clearTracking()
        pageViewModel.sendWishListRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the collectors below start, each time the view is created.
        pageViewModel.reloadIfRefreshed()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // actions are only handled while the screen can navigate.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { pageViewModel.actions.collect(::onAction) }
                launch { pageViewModel.events().collect(::onWishListEvent) }
            }
        }

        // Tied to the view lifecycle, so the observer ends with the view, not the fragment.
        viewLifecycleOwner.lifecycle.addObserver(ObserverAdapter(ObserverFactory.create(this)))
    }

    /**
     * Read from a resource flag, so the value follows the current configuration each time it is
     * read.
     */
    private val pageVariant: String
        get() = if (resources.getBoolean(DeviceBools.isTablet)) "TABLET" else "PHONE"

    companion object
}
