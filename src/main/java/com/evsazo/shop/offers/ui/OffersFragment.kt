/*
 * Shows a product's offers in a Compose screen and turns the view model's live data into side
 * effects: basket confirmations or errors, a bottom sheet with an offer's condition and comment, a
 * blocking loader while an item is being added to the basket, and navigation. The observers are
 * bound to viewLifecycleOwner in onViewCreated, so they are registered again each time the view is
 * recreated. newInstance packs the product id, sort option and selected tab into the fragment
 * arguments. Page views are reported through the injected tracker and the page-info overrides.
 */
package com.evsazo.shop.offers.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.adobe.pageTypeParams
import app.startup.dispatchFragmentBackPress
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.product.data.offer.Offer
import dialogs.showDialog
import javax.inject.Inject
import app.messages.Notifier.showConfirm
import app.messages.Notifier.showError
import app.navigation4.Navigator
import app.offers2.OffersViewModel
import app.offers2.ProductCondition
import app.offers2.ResultStatus
import offers2.OffersScreen
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import resources.R
import app.theme.ThemedContainer
import observer.ScreenLifecycleObserver
import observer.screenOf

class OffersFragment : Hilt_OffersFragment(), PageInfoProvider {

    @Inject
    lateinit var features: FeatureFlags

    private val viewModel by viewModels<OffersViewModel>()

    /**
     * Holds the loader that is currently shown, so that a later false value from loading, or a new
     * true one, can dismiss it.
     */
    private var basketLoaderDialog: Dialog? = null

    override fun adobeState() = "productOffers"

    // Name of the current fragment.
    override fun firebaseName() = "ProductOffers"

    // Specific tracker for this page.
    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var marcoPolo: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Page-view tracking is registered once per fragment instance, under the screen name
        // "Offers".
        trackFragmentPageViews {
            pageViewTracker.trackFragment(this, "Offers")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only SUCCESS and ERROR produce a message, and onBasketResult ignores every other status.
        viewModel.addToBasketStatus.observe(viewLifecycleOwner) { basketResult ->
            onBasketResult(basketResult)
        }

        viewModel.selectedOffer.observe(viewLifecycleOwner) { offer ->
            onConditionCommentClicked(offer)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            showAddingToBasketLoader(it)
        }

        // Each navigation target is passed on with null as the second argument.
        viewModel.navigation.observe(viewLifecycleOwner) {
            marcoPolo.navigate(it, null)
        }

        // The observer is attached to the view lifecycle rather than the fragment's, so it follows
        // each view instance.
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
    }

    override fun adobeContextData(): Map<String, String?> = pageTypeParams("price overview")

    /**
     * The screen's back action is forwarded to dispatchFragmentBackPress.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            ThemedContainer {
                OffersScreen(viewModel) {
                    dispatchFragmentBackPress()
                }
            }
        }
    }

    private fun onBasketResult(resultStatus: ResultStatus) {
        when (resultStatus) {
            ResultStatus.SUCCESS -> showConfirm(
                requireActivity(),
                getString(R.string.basket_added)
            )
            ResultStatus.ERROR -> showError(
                requireActivity(),
                getString(R.string.basket_add_error)
            )
            else -> {}
        }
    }

    /**
     * The condition is formatted into the offer_condition string and shown, together with the
     * offer's comment, in a bottom sheet on the parent fragment manager under a fixed tag.
     */
    private fun onConditionCommentClicked(offer: Offer) {
        getString(R.string.offer_condition, offer.condition)
            .let { OfferConditionBottomSheet.newInstance(it, offer.comment) }
            .show(parentFragmentManager, "TAG_OFFER_CONDITION")
    }

    private fun showAddingToBasketLoader(isAddingToBasket: Boolean) {
        when {
            // A shown dialog is dismissed before the next replaces it. A false value before any
            // true one does nothing, because the reference is still null.
            isAddingToBasket -> {
                basketLoaderDialog?.dismiss()
                basketLoaderDialog = showDialog(requireActivity())
            }
            else -> basketLoaderDialog?.dismiss()
        }
    }


    companion object {
        fun newInstance(
            productId: String,
            sortBy: String?,
            selectedTab: ProductCondition
        ): OffersFragment = OffersFragment().apply {
            // sortBy is stored under the key sortOption and may be null.
            arguments = bundleOf(
                "productId" to productId,
                "sortOption" to sortBy,
                "selectedTab" to selectedTab
            )
        }
    }
}
