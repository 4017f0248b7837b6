/*
 * Hosts the recommendations add-on screen, whose Compose content and one-off events both come from
 * RecommendationsViewModel. The view model is built by RecommendationsSavedStateFactory from the
 * injected factory, the basket-button and product-card view models and the intent extras. Screen
 * state is rendered until it turns Illegal, which finishes the activity. Events are collected only
 * while started and routed to navigation, error messages or a markdown bottom sheet.
 */
package com.evsazo.shop.product.recommendations.addonpage.ui

import app.product.pricing.ProductPricing.ListPrice.Dialog as Dialog2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import basket.button.BasketButtonViewModel2
import com.evsazo.shop.compose.markdown.MarkdownBottomSheetCompatFragment
import compat.applyOrientationSkippingApi26
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.messages.Notifier
import app.recommendations.ProductNavigator
import app.productcard.ProductCardViewModel
import product.basket.RecommendationsScreenData
import app.theme.ThemedContainer

@AndroidEntryPoint
class RecommendationsActivity : Hilt_RecommendationsActivity() {

    /**
     * Exposed as internal so RecommendationsSavedStateFactory can pass this instance into the
     * recommendations view model.
     */
    internal val addonViewModel by viewModels<BasketButtonViewModel2>()

    internal val productViewModel by viewModels<ProductCardViewModel>()

    /**
     * Lazy, so factory and the two view models above are read only on first access, which happens
     * after super.onCreate.
     */
    private val recommendationsViewModel by viewModels<RecommendationsViewModel> {
        RecommendationsSavedStateFactory(this, intent.extras, this)
    }

    @Inject
    lateinit var factory: RecommendationsViewModel.Factory

    @Inject
    lateinit var router: ProductNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        applyOrientationSkippingApi26()
        super.onCreate(savedInstanceState)

        setContent {
            ThemedContainer {

                // Read during composition, so any change to screenState recomposes and picks the
                // branch again.
                when (val state = recommendationsViewModel.screenState) {
                    is RecommendationsState.Content -> {
                        RecommendationsScreen(state = state)
                    }

                    // Finishing from inside composition runs on each recomposition that still sees
                    // Illegal.
                    RecommendationsState.Illegal ->
                        finish()
                }
            }
        }

        // Events are only handled while the screen is at least started.
        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so events emitted while
            // stopped reach onEvent only if combinedState replays them.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    recommendationsViewModel
                        .combinedState
                        .collect(::onEvent)
                }
            }
        }

        // Registers the view model as a lifecycle observer, so it receives this activity's
        // lifecycle callbacks.
        lifecycle.addObserver(recommendationsViewModel)
    }

    private fun onEvent(event: RecommendationsEvent) {
        when (event) {
            // Dismiss finishes directly, while Back goes through the router.
            RecommendationsEvent.Dismiss -> finish()
            RecommendationsEvent.Back -> closeScreen()
            is RecommendationsEvent.OpenProduct -> navigateToProduct(event.productId)
            is RecommendationsEvent.ShowToast -> showToast(event.text)
            is RecommendationsEvent.ShowMarkdown -> showMarkdownDialog(event.dialog)
        }
    }

    private fun closeScreen() = router.navigate(null)

    private fun navigateToProduct(productId: String) {
        router.navigateTo(productId, null)
    }

    private fun showToast(text: String) {
        Notifier.showError(this, text)
    }

    private fun showMarkdownDialog(dialog: Dialog2) {
        MarkdownBottomSheetCompatFragment.newInstance(dialog.title, dialog.markdownDescription)
            .show(supportFragmentManager, "TAG_MARKDOWN")
    }

    companion object Launcher {
        /**
         * The extra key is also how RecommendationsSavedStateFactory's SavedStateHandle sees the
         * data, since it is seeded from intent.extras.
         */
        fun createIntent(context: Context, data: RecommendationsScreenData) =
            Intent(context, RecommendationsActivity::class.java).putExtra(
                "recommendationsScreenData", 
                RecommendationsScreenDataParcel.fromData(data)
            )
    }
}
