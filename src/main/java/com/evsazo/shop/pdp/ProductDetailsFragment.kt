/*
 * Hosts the product details page as a Compose screen inside a fragment, opened for either a single
 * product or a product family through the companion factories, which store a fresh page id and the
 * identifier in the arguments. onCreate registers the activity-result launchers for login and the
 * sustainability info page, and hooks up page-view tracking, wishlist add results and the details
 * view model's lifecycle observation. Once the view exists, three event streams from the two view
 * models are collected while the view is at least STARTED. Each event becomes a navigation, a
 * dialog, a bottom sheet or a launcher call. Login round-trips a bundle built in launchLogin back
 * into handleLoginResult, which asks the alert view model to update the stock alert.
 */
package com.evsazo.shop.pdp

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.adobe.AdobeAnalyticsAction
import app.result.ActionResults
import app.result.LoginResult
import app.startup.dispatchFragmentBackPress
import com.evsazo.shop.compose.markdown.MarkdownBottomSheetFragment
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.product.sustainabilityinfo.ui.SustainabilityInfoActivity
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import com.evsazo.shop.wishlist.ui.add.listenForAddResult
import dagger.hilt.android.AndroidEntryPoint
import pdp.compose.ProductDetailsScreen
import dialogs.showDialog
import text.FormattedText
import app.product.sustainability2.SustainabilityInfo
import analytics.mapper.toEvent
import analytics.mapper.toMeasurement
import analytics.mapper.Measurement
import app.navigation4.Destination2
import app.navigation4.Navigator
import app.pdp.outofstock.ProductAlertViewModel
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import productdetail.FamilyProperties
import productdetail.ProductIdentifier
import productdetail.ProductProperties
import resources.StringRes
import app.actions.PdpNavigator
import wishlist.ui.add.WishListAddEvent
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment(), PageInfoProvider {
    companion object {
        fun newInstance(productId: String): Fragment =
            createFragment(
                properties = ProductProperties(productId = productId)
            )

        fun newInstanceForFamily(familyId: String): Fragment =
            createFragment(
                properties = FamilyProperties(familyId = familyId)
            )

        /**
         * Each call puts a new random UUID under "PAGE_ID", so two fragments for the same product
         * still get distinct ids; bundleOf throws IllegalArgumentException if the identifier is
         * not a type a Bundle can hold.
         */
        private fun createFragment(properties: ProductIdentifier): Fragment =
            ProductDetailsFragment().apply {
                arguments = bundleOf(
                    "PAGE_ID" to UUID.randomUUID(),
                    "properties" to properties
                )
            }
    }

    /**
     * Its events go through the same dispatchEvent as detailsViewModel's, and it receives the
     * alert update once login returns.
     */
    private val productViewModel by viewModels<ProductAlertViewModel>()
    
    @Inject
    lateinit var featureFlags: FeatureFlags
    
    private val detailsViewModel by viewModels<ProductDetailViewModel>()
    /**
     * Assigned only in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var loginLauncher: ActivityResultLauncher<Bundle?>
    private lateinit var sustainabilityInfoPageLauncher: ActivityResultLauncher<SustainabilityInfo>
    /**
     * Holds the dialog currently shown so that a new one replaces it rather than stacking on top;
     * onDestroy clears it.
     */
    private var progressDialog: Dialog? = null

    @Inject
    lateinit var router: PdpNavigator

    @Inject
    lateinit var marcoPolo: Navigator

    @Inject
    lateinit var authenticationActivityResults: ActionResults

    @Inject
    lateinit var pageViewTracker: PageTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity-result launchers must be registered before the fragment reaches STARTED, which
        // is why both are created here and not in onViewCreated.
        loginLauncher = registerForActivityResult(
            authenticationActivityResults.canceledAction,
            ::handleLoginResult
        )

        sustainabilityInfoPageLauncher = registerForActivityResult(
            SustainabilityInfoActivity.contract(),
            detailsViewModel::onSustainabilityAssortmentClick
        )

        // Two page-view hooks are registered: the first notifies the view model, and the second
        // reports fixed page names to the tracker.
        trackFragmentPageViews(detailsViewModel::onScreenShown)
        trackFragmentPageViews {
            pageViewTracker.trackFragment(
                trackable = this,
                pageName = "ProductDetails",
                adobeState = "ProductDetails",
                airshipScreen = "PDP"
            )
        }
        listenForAddResult(this, detailsViewModel::onAddWishListResult)
        // Observing the fragment lifecycle rather than the view lifecycle keeps the view model's
        // callbacks going across view recreation.
        lifecycle.addObserver(detailsViewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
        progressDialog = null
        loginLauncher.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so observation ends with the view; null values are handled in
        // showProgress.
        detailsViewModel.subscriptionLoading.observe(viewLifecycleOwner, ::showProgress)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // no event is dispatched while the page is stopped; each launch is separate, so one
            // stream never blocks the others.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    productViewModel.events.collect(::dispatchEvent)
                }
                launch {
                    detailsViewModel.events.collect(::dispatchEvent)
                }
                launch {
                    // A separate flow of WishListAddEvent from the details view model, distinct
                    // from its PdpAction flow above.
                    detailsViewModel.events().collect(::dispatchWishListEvent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
           setContent {
                ProductDetailsScreen(viewModel = detailsViewModel)
            }
        }
    }

    /**
     * Reads back the keys written by launchLogin. A null bundle does nothing, a missing
     * "PRODUCT_ID" throws, and a missing "enable_alert" reads as false. For example,
     * launchLogin("123", true, null) leads to updateAlertIfEnabled with productId "123",
     * alertEnabled true and a null measurement.
     */
    fun handleLoginResult(loginResult: LoginResult) {
        loginResult.bundle
            ?.apply {
                val productId = getString("PRODUCT_ID")
                    ?: throw  IllegalArgumentException("Required value was null.")

                val shouldEnableAlert = getBoolean("enable_alert")
                productViewModel.updateAlertIfEnabled(
                    productId = productId,
                    isLoggedIn = loginResult.isLoggedIn,
                    alertEnabled = shouldEnableAlert,
                    alertMeasurement = BundleCompat.getParcelable(
                        this,
                        "alert_measurement",
                        Measurement::class.java
                    )?.toEvent(),
                )
            }
    }

    /**
     * The analytics action is converted to Measurement so it can travel in the bundle, and
     * handleLoginResult turns it back with toEvent.
     */
    private fun launchLogin(productId: String, isEnabled: Boolean, measurement: AdobeAnalyticsAction?) {
        loginLauncher.launch(
            bundleOf(
                "PRODUCT_ID" to productId,
                "enable_alert" to isEnabled,
                "alert_measurement" to measurement?.toMeasurement()
            )
        )
    }
    
    private fun navigateTo(destination: Destination2) {
        marcoPolo.navigate(destination, null)
    }

    /**
     * Maps each PdpAction from either view model to exactly one UI step: navigation, back press,
     * login, share, URL or deep link, dialogs, bottom sheet, or the sustainability page.
     */
    private fun dispatchEvent(event: PdpAction) {
        when (event) {
            is PdpAction.NavigateTo -> {
                navigateTo(event.destination)
            }

            is PdpAction.NavigateBack -> dispatchFragmentBackPress()
            is PdpAction.LoginAndSetAlertEnabled ->
                launchLogin(event.productId, event.isEnabled, event.measurement)

            is PdpAction.ShowShareDialog -> router.shareText(getString(StringRes.share_title), event.shareUrl)
            is PdpAction.NavigateToUrl -> router.openUrl(event.url, event.hookId, event.promoCode)
            is PdpAction.SustainabilityAssortmentUrl -> router.openUrl(event.url, event.hookId)
            is PdpAction.NavigateToBookPreview -> router.openDeepLink(event.previewUrl)
            is PdpAction.ShowPromotionDialog -> router.showPromotionInfo(event.promotionDialog)
            is PdpAction.ShowExtraDeliveryOptionsDialog -> {
                router.showExtraDeliveryOptions(event.extraDeliveryOptions)
            }

            is PdpAction.ShowMarkdownBottomSheet -> {
                with(MarkdownBottomSheetFragment) { show(
                    title = event.title,
                    markdown = event.description
                ) }
            }
            is PdpAction.SustainabilityInfoPage -> {
                // The page's result comes back through the callback registered in onCreate,
                // detailsViewModel.onSustainabilityAssortmentClick.
                sustainabilityInfoPageLauncher.launch(event.state)
            }
        }
    }

    /**
     * A true value first dismisses any existing dialog, so repeated true values never leave two
     * open. False or null only dismisses. For the sequence true, true, false, the second true
     * closes the first dialog and the false closes the second.
     */
    private fun showProgress(isInProgress: Boolean?) {
        if (isInProgress == true) {
            progressDialog?.dismiss()
            progressDialog = showDialog(requireActivity())
        } else {
            progressDialog?.dismiss()
        }
    }

    /**
     * Errors always go to showFailure. An ItemAdded or ItemRemoved event with a null message shows
     * nothing. ShowBottomSheet hands the whole event to AddWishListFragment.
     */
    private fun dispatchWishListEvent(event: WishListAddEvent) {
        when (event) {
            is WishListAddEvent.Error -> {
                detailsViewModel.showFailure(FormattedText.Text(event.message))
            }
            is WishListAddEvent.ItemAdded ->
                event.message?.let {
                    detailsViewModel.show(FormattedText.Text(it))
                }
            is WishListAddEvent.ItemRemoved ->
                event.message?.let {
                    detailsViewModel.show(FormattedText.Text(it))
                }
            is WishListAddEvent.ShowBottomSheet -> {
                with(AddWishListFragment) { show(event) }
            }
        }
    }
}
