/*
 * Hosts a wish list's details screen in Compose and turns the view model's output into Android
 * actions. Those actions are going back, opening a product, sharing, showing a markdown sheet,
 * opening the gift finder and showing the add sheet. Arguments arrive through the bundle built by
 * newInstance. Once the view exists, two flows are collected while STARTED and the list is
 * reloaded on every RESUMED. Back presses go to the view model before the host.
 */
package com.evsazo.shop.wishlist.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.startup.dispatchFragmentBackPress
import app.theme.ThemedContainer
import app.visibility.VisibilityHolder
import app.visibility2.VisibilityControl
import app.wishlist.ProductNavigator
import app.wishlist.bulkedit.showWishListDetailsScreen
import com.evsazo.shop.compose.markdown.MarkdownBottomSheetFragment
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import com.evsazo.shop.wishlist.ui.add.listenForAddResult
import wishlist.ui.add.WishListAddEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import resources.StringRes

/**
 * Shows the items of a wish list. Items can be opened and the wish list can be shared from here.
 */
@AndroidEntryPoint
class WishListDetailsFragment : Hilt_WishListDetailsFragment() {

    companion object {

        fun newInstance(
            wishListId: String,
            wishListName: String? = null,
            isShared: Boolean = false,
        ): WishListDetailsFragment = WishListDetailsFragment().apply {
            // Any code reading these arguments must use the same key spelling; a null wishListName
            // is stored as a null entry rather than left out.
            arguments = bundleOf(
                "WishListId" to wishListId,
                "WishListName" to wishListName,
                "WishListIsShared" to isShared,
            )
        }
    }

    @Inject
    lateinit var eventTracker: VisibilityControl

    @Inject
    lateinit var router: ProductNavigator

    @Inject
    lateinit var windowInsetsUtils: VisibilityHolder

    private val viewModel: WishListDetailsViewModel by viewModels()

    /**
     * Receives each item from the view model's navigation flow; only the share and price-info
     * cases build UI here, and the rest hand off to the back dispatcher or the router.
     */
    private fun onAction(action: WishListIntent) {
        when (action) {
            is WishListIntent.NavigateUp -> dispatchFragmentBackPress()

            is WishListIntent.OpenProductDetails -> {
                val productId = action.productId
                val origin = action.origin
                router.navigateToProduct(productId, origin)
            }

            is WishListIntent.ShowShareIntent -> shareWishList(action)

            is WishListIntent.ShowPriceInfoIntent -> showMarkdownSheet(action)

            is WishListIntent.OpenWishListGiftFinder -> {
                router.openGiftFinder(action.giftFinderUrl)
            }
        }
    }

    /**
     * Only a request to show the add bottom sheet is acted on; every other add event is ignored
     * here.
     */
    private fun onWishListEvent(event: WishListAddEvent) {
        when (event) {
            is WishListAddEvent.ShowBottomSheet -> with(AddWishListFragment) { show(event) }
            else -> Unit
        }
    }

    /**
     * Shown through the parent fragment manager under the tag "TAG_MARKDOWN".
     */
    private fun showMarkdownSheet(action: WishListIntent.ShowPriceInfoIntent) {
        MarkdownBottomSheetFragment
            .newInstance(action.title, action.markdown)
            .show(parentFragmentManager, "TAG_MARKDOWN")
    }

    private fun shareWishList(action: WishListIntent.ShowShareIntent) {
        // With a null name, e.g. for an unnamed list, the default name string is formatted into
        // the share text together with the list URL.
        val wishListName = action.wishListName ?: getString(StringRes.default_wish_list_name)
        router.shareText(requireContext(), getString(StringRes.share_subject), getString(StringRes.share_text, wishListName, action.wishListUrl))
    }

    /**
     * The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
     * Once disabled it is not re-enabled, so later back presses during that view's life skip
     * toggleBulkEdit.
     */
    private fun registerBackCallback() {
        // Let the view model consume the back press first,
        // otherwise disable this callback and pass the back press on.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (!viewModel.toggleBulkEdit()) {
                isEnabled = false
                dispatchFragmentBackPress()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so add results reach the view model whether or not a view
        // currently exists.
        listenForAddResult(this, viewModel::onAddWishListResult)
    }

    override fun onPause() {
        super.onPause()
        // Visibility is reported as false while paused and set back to true in onResume.
        windowInsetsUtils.emitVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        windowInsetsUtils.emitVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)

        // Both collectors run side by side only while the view is at least STARTED; they are
        // cancelled on stop and started again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.events().collect { onWishListEvent(it) } }
                launch { viewModel.getNavigationFlow().collect { onAction(it) } }
            }
        }

        // Reload wish list details on resume.
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs on every entry into RESUMED, including the first, so the list reloads
            // each time the screen returns to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.reloadWishList()
            }
        }

        // Needs to be registered after view is created
        registerBackCallback()
    }

    /**
     * The whole UI is a ComposeView whose content is the details screen wrapped in
     * ThemedContainer, driven by the same view model.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            ThemedContainer {
                showWishListDetailsScreen(viewModel)
            }
        }

        return composeView
    }
}
