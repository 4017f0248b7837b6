/*
 * Hosts a Compose promotions screen and turns the view model's outputs into side effects.
 * onCreateView renders PromotionsScreen inside ThemedContainer with the fragment-scoped view
 * model. onCreate registers a listener that feeds add-to-wish-list results back into that view
 * model. Once the view exists, two coroutines collect wish list events and navigation actions.
 * Actions become tracker calls or a back press, and events become error or confirmation messages
 * or a bottom sheet.
 */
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
import wishlist.ui.add.WishListAddEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import promotion.tracking.PromotionsTracker
import promotions.compose.PromotionsScreen

@AndroidEntryPoint
class PromotionsFragment : Hilt_PromotionsFragment() {

    /**
     * Scoped to the fragment, so the Compose screen, the result listener and the collectors all
     * share one instance.
     */
    private val viewModel by viewModels<PromotionsViewModel>()

    @Inject
    internal lateinit var router: PromotionsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance here rather than once per view; each result goes
        // straight to the view model's onAddWishListResult.
        listenForAddResult(this, viewModel::onAddWishListResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collect wish list events and actions while the view is at least started
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collect handles every event in order, so no message is dropped while the view is
                // started.
                launch { viewModel.events().collect(::onWishListEvent) }
                // collectLatest would cancel an unfinished handler when a newer action arrives,
                // but onAction does not suspend, so each action still runs to completion.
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

    private fun onAction(action: PromotionNavigation) {
        when (action) {
            is PromotionNavigation.NavigateUp -> {
                // Up navigation goes through dispatchFragmentBackPress rather than through the
                // tracker.
                dispatchFragmentBackPress()
            }

            is PromotionNavigation.OpenCategory -> {
                router.trackImpressions(
                    action.categoryId,
                    action.promoCode,
                    action.filters
                )
            }

            is PromotionNavigation.OpenEvleRix -> {
                // Only this branch needs a Context; requireContext() holds because actions are
                // collected only while the view is at least started.
                router.openUrl(
                    requireContext(),
                    action.url,
                    action.promoCode
                )
            }

            is PromotionNavigation.OpenPersonalDeals -> {
                router.trackScreen(
                    action.promoCode
                )
            }

            is PromotionNavigation.OpenProductDetails -> {
                router.trackEvent(
                    action.productId,
                    action.promoCode,
                    action.hookId
                )
            }
        }
    }

    /**
     * Called only from the collector started in onViewCreated, so requireContext() runs while the
     * fragment is attached.
     */
    private fun onWishListEvent(event: WishListAddEvent) {
        when (event) {
            is WishListAddEvent.Error -> {
                // Errors are always shown, while the confirmation branches below skip silently
                // when their message is null.
                Notifier.showErrorRes(
                    context = requireContext(),
                    message = event.message
                )
            }

            is WishListAddEvent.ItemAdded -> {
                event.message?.let { message ->
                    Notifier.showConfirmRes(
                        context = requireContext(),
                        message = message
                    )
                }
            }

            is WishListAddEvent.ItemRemoved -> {
                event.message?.let { message ->
                    Notifier.showConfirmRes(
                        context = requireContext(),
                        message = message
                    )
                }
            }

            is WishListAddEvent.ShowBottomSheet -> with(AddWishListFragment) { show(event) }
        }
    }
}
