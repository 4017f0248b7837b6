package com.evsazo.shop.promotions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.messages.Notifier
import app.startup.dispatchFragmentBackPress
import app.theme.ThemedContainer
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import com.evsazo.shop.wishlist.ui.add.listenForAddResult
import com.evsazo.shop.wishlist.ui.button.WishListButtonEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import promotion.tracking.PromotionsTracker
import promotions.compose.PromotionsScreen

@AndroidEntryPoint
class PromotionsFragment : Hilt_PromotionsFragment() {

    /**
     * Scoped to this fragment rather than its view, so state survives view recreation and the
     * result listener in onCreate always reaches the same instance.
     */
    private val viewModel by viewModels<PromotionsViewModel>()

    @Inject
    internal lateinit var router: PromotionsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which runs once per fragment instance, rather than in
        // onViewCreated, which runs again each time the view is recreated.
        listenForAddResult(this, this, viewModel::handleWishListResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collect wish list events and actions while the view is at least started
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.events.collect(::onWishListEvent) }
                // collectLatest cancels handling of an action still in progress when a newer one
                // arrives, while events above use collect so each one is handled in order.
                launch { viewModel.actions.collectLatest(::onAction) }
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
                    PromotionsScreen(viewModel)
                }
            }
        }
    }

    private fun onAction(action: PromotionsAction) {
        when (action) {
            is PromotionsAction.NavigateUp -> {
                dispatchFragmentBackPress(this)
            }

            is PromotionsAction.OpenCategory -> {
                router.trackImpressions(
                    promotionId = action.categoryId,
                    promoCode = action.promoCode,
                    filters = action.filters
                )
            }

            is PromotionsAction.OpenEvleRix -> {
                router.openUrl(
                    context = requireContext(),
                    url = action.url,
                    promoCode = action.promoCode
                )
            }

            is PromotionsAction.OpenPersonalDeals -> {
                router.trackScreen(
                    promoCode = action.promoCode
                )
            }

            is PromotionsAction.OpenProductDetails -> {
                router.trackEvent(
                    productId = action.productId,
                    promoCode = action.promoCode,
                    hookId = action.hookId
                )
            }
        }
    }

    private fun onWishListEvent(event: WishListButtonEvent) {
        when (event) {
            is WishListButtonEvent.ShowError -> {
                Notifier.showError(
                    context = requireContext(),
                    errorMessage = event.message
                )
            }

            is WishListButtonEvent.ItemAdded -> {
                // A null message means no confirmation is shown.
                event.message?.let { message ->
                    Notifier.showConfirmRes(
                        context = requireContext(),
                        messageRes = message
                    )
                }
            }

            is WishListButtonEvent.ItemRemoved -> {
                // A null message means no confirmation is shown.
                event.message?.let { message ->
                    Notifier.showConfirmRes(
                        context = requireContext(),
                        messageRes = message
                    )
                }
            }

            is WishListButtonEvent.ShowBottomSheet -> AddWishListFragment.showBottomSheet(
                fragment = this,
                event = event
            )
        }
    }
}
