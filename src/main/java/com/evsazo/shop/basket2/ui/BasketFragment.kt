/*
 * Hosts the basket screen as Compose content built from the view model's UI and loading state, and
 * turns the view model's navigation events into a dialog, an activity launch or a router call.
 * Lifecycle callbacks forward to the view model and to a visibility holder. The checkout and
 * consent launchers are created with each view, before event collection starts, so events handled
 * by onAction always find both launchers set.
 */
package com.evsazo.shop.basket2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.CheckoutActivityResults
import com.evsazo.shop.basket2.consent.ui.ConsentContract
import com.evsazo.shop.select.precheckout.SelectPromoBeforeCheckoutDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.basket.BasketRouter
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.basket.select.listenForCheckoutResult
import app.startup.BasketScreenView
import app.basket.compose.BasketScreen
import app.theme.ThemedContainer
import app.visibility.VisibilityHolder

/**
 * Basket fragment.
 *
 */
@AndroidEntryPoint
internal class BasketFragment : Hilt_BasketFragment(), BasketScreenView, PageInfoProvider {
    /**
     * Scoped to the fragment, so the same view model outlives each view and its launchers.
     */
    private val viewModel: BasketViewModel by viewModels()

    /**
     * Set in onViewCreated; being lateinit, any read before then throws.
     */
    private lateinit var checkoutLauncher: ActivityResultLauncher<Unit>
    private lateinit var consentLauncher: ActivityResultLauncher<Unit>

    @Inject lateinit var router: BasketRouter
    @Inject lateinit var windowInsetsUtils: VisibilityHolder
    @Inject lateinit var checkoutActivityResults: CheckoutActivityResults
    @Inject lateinit var consentActivityResults: ConsentContract
    @Inject lateinit var pageViewTracker: PageTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered once per fragment in onCreate, so checkout results reach onConsentChanged
        // even across view recreation.
        listenForCheckoutResult(viewModel::onConsentChanged)

        trackFragmentPageViews {
            // Page views are tracked under the fixed name "Basket".
            pageViewTracker.trackFragment(this, "Basket")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            ThemedContainer {
                // Both states are read from the view model when the content is composed.
                BasketScreen(viewModel.getUiState(), viewModel.getLoadingState())
            }
        }
    }

    override fun onDestroyView() {
        // Releases the checkout and consent launchers of the view being destroyed. The next
        // onViewCreated registers new ones.
        checkoutLauncher.unregister()
        consentLauncher.unregister()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the holder reports true only while this fragment is resumed.
        windowInsetsUtils.emitVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included.
        viewModel.onRetry()
        windowInsetsUtils.emitVisibility(true)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Passes the hosting activity on each stop.
        viewModel.onActivityDestroying(requireActivity())
    }

    override fun onTabReselected() {
        viewModel.requestPageData()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Payment results go to onPaymentResult; registration comes before collection below so
        // onAction can launch at once.
        checkoutLauncher = registerForActivityResult(checkoutActivityResults.createCheckoutContract(), viewModel::onPaymentResult)

        consentLauncher = registerForActivityResult(consentActivityResults.createContract(), viewModel::onConsentResult)

        // Collection stops when the view drops below STARTED and restarts on the next start, so
        // events are acted on only while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.getEvents().collect(::onAction)
                }
            }
        }
    }

    private fun onAction(action: NavigationAction) {
        // The promo choice opens a dialog, checkout and consent go through the launchers, and
        // every other action is passed to the router with the action's own data.
        when (action) {
            is NavigationAction.OpenSelectPromo -> showPromoDialog()
            is NavigationAction.OpenCheckout -> checkoutLauncher.launch(Unit)
            is NavigationAction.OpenConsentPage -> consentLauncher.launch(Unit)
            is NavigationAction.OpenLogin -> router.openStartPage()
            is NavigationAction.OpenSelectInfo -> router.openWishlist()
            is NavigationAction.OpenUrl -> router.openUrl(requireContext(), action.url)
            is NavigationAction.OpenPersonalDeals -> router.openValdeNor(action.feedType)
            is NavigationAction.OpenProductDetails -> router.openProduct(action.productId, action.promoCode)
        }
    }

    /**
     * Show the pre-checkout promo dialog.
     */
    private fun showPromoDialog() {
        // Shown in the parent fragment manager under the tag "select-promo".
        SelectPromoBeforeCheckoutDialogFragment().show(parentFragmentManager, "select-promo")
    }

    companion object {
        /**
         * Create new instance of [BasketFragment]
         */
        fun newInstance(basketArguments: BasketArguments? = null) = BasketFragment().apply {
            // Stored under "basket_arguments"; with no argument the bundle holds a null value for
            // that key.
            arguments = bundleOf("basket_arguments" to basketArguments)
        }
    }
}
