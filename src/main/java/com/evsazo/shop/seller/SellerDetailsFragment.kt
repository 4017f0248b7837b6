/*
 * Hosts the seller details screen as a Compose view driven by SellerDetailsViewModel and turns the
 * view model's navigation events into either a back press or a URL opened through the injected
 * router. onCreate registers page-view tracking once per fragment instance, onCreateView supplies
 * the Compose content, and onViewCreated attaches analytics observers and starts event collection
 * tied to the view's lifecycle. newInstance packs the seller ids into the fragment arguments.
 */
package com.evsazo.shop.seller

import app.analytics.adobe.AdobeLifecycleObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.startup.dispatchFragmentBackPress
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.url.UrlRouter2
import observer.ScreenLifecycleObserver
import observer.screenOf
import app.seller.SellerDetailsParameters

@AndroidEntryPoint
class SellerDetailsFragment : Hilt_SellerDetailsFragment(), PageInfoProvider {

    /**
     * Reported through firebaseName, while adobeState reports pageName, so the two analytics names
     * differ.
     */
    private val trackingKey: String = "seller:seller_page"
    override val pageName: String = "SellerPage"
    override fun firebaseName(): String = trackingKey
    override fun adobeState(): String = pageName

    @Inject
    lateinit var router: UrlRouter2

    @Inject
    lateinit var pageViewTracker: PageTracker

    /**
     * Scoped to the fragment rather than its view, so its state and event stream outlive view
     * recreation.
     */
    private val viewModel: SellerDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it runs once per fragment instance and not again each time
        // the view is rebuilt.
        trackFragmentPageViews {
            pageViewTracker.trackFragment(this, "SellerInfo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            SellerDetailsScreen(viewModel)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers follow viewLifecycleOwner, so they are dropped with the view instead of
        // accumulating across view recreations.
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
        viewLifecycleOwner.lifecycle.addObserver(AdobeLifecycleObserver())

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and restarted on
            // return, so navigation is only acted on while visible and requireContext in onEvent
            // runs while attached.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.events.collect(::onEvent)
                }
            }
        }
    }

    /**
     * Back events use the fragment back-press dispatch; URL events hand the event's url to the
     * router with the current context.
     */
    private fun onEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateBack -> dispatchFragmentBackPress()
            is NavigationEvent.NavigateUrl -> router.open(requireContext(), event.url)
        }
    }
    companion object {
        fun newInstance(
            sellerId: String,
            offerId: String?,
            productId: String?,
            sellingOfferId: String?,
        ) = SellerDetailsFragment().apply {
            // SellerDetailsParameters is built positionally with offerId, productId, sellerId,
            // sellingOfferId, an order unlike newInstance's own, so reordering either list
            // silently swaps ids; only sellerId is non-null.
            arguments =
                bundleOf(
                    "sellerDetailsParameters" to
                        SellerDetailsParameters(
                            offerId,
                            productId,
                            sellerId,
                            sellingOfferId,
                        ),
                )
        }
    }
}
