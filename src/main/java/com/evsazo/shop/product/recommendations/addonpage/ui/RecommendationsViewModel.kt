/*
 * Drives the recommendations page. It reads the screen data from saved state and builds the page
 * state with callbacks bound to its own methods. It merges its navigation events with events from
 * the basket button and product cards. Lifecycle callbacks send one page-view analytics event per
 * visible start, skipping starts caused by a configuration change. Each navigation method emits an
 * event and then tracks its action measurement.
 */
package com.evsazo.shop.product.recommendations.addonpage.ui

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import basket.button.BasketButtonViewModel
import app.productcard.ProductCardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import lifecycle.events.savedStateProperty

class RecommendationsViewModel(
    basketButtonViewModel: BasketButtonViewModel,
    productCardViewModel: ProductCardViewModel,
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set in onStop and read and cleared in the next onStart.
     */
    private var changingConfigurations = false

    /**
     * With unlimited extra buffer, tryEmit does not fail because the buffer is full. With zero
     * replay, events emitted while nothing collects are lost.
     */
    private val navigationEvents = MutableSharedFlow<RecommendationsEvent>(extraBufferCapacity = Int.MAX_VALUE)

    /**
     * The page's own navigation, the basket button's messages and the product cards' events.
     */
    val combinedState: Flow<RecommendationsEvent> = merge(
        navigationEvents,
        basketButtonViewModel.state,
        productCardViewModel.eventFlow
    )

    /**
     * The parcel is stored under this key and is null when nothing was saved.
     */
    private val dataParcel by savedStateProperty<RecommendationsScreenDataParcel?>(
        savedStateHandle,
        key = "recommendationsScreenData",
        defaultValue = null
    )
    /**
     * Converted once, when the ViewModel is built. It stays null when there is no parcel.
     */
    private val screenData = dataParcel?.toData()

    /**
     * Without screen data, the state is Illegal. Otherwise the page's callbacks call this
     * ViewModel's navigation methods.
     */
    internal val screenState: RecommendationsState = screenData?.run {
        RecommendationsState.Content(
            confirmationMessage = confirmationMessage,
            onClose = ::navigateBack,
            onContinueShopping = ::continueShopping,
            onContinueToBasket = ::navigateToBasket,
            product = product,
            recommendationsTitle = recommendationsTitle,
            recommendations = recommendations
        )
    } ?: RecommendationsState.Illegal

    /**
     * Tracks nothing when there is no screen data.
     */
    private fun trackPageView() {
        screenData?.let { analytics.trackScreenView(ScreenView(it.pageViewMeasurement)) }
    }

    override fun onStart(owner: LifecycleOwner) {
        // A restart caused by a configuration change is not a new page view.
        if (!changingConfigurations) {
            trackPageView()
        }
        // Cleared so that a later normal restart is counted again.
        changingConfigurations = false
    }

    override fun onStop(owner: LifecycleOwner) {
        // On rotation, this is true at stop, so the next onStart skips tracking. For owners that
        // are not an Activity it is always false.
        changingConfigurations = owner.isChangingConfigurations
    }

    /**
     * When there is no screen data, AnalyticsAction receives a null measurement.
     */
    fun continueShopping() {
        navigationEvents.tryEmit(RecommendationsEvent.Dismiss)
        analytics.trackAction(AnalyticsAction(screenData?.continueShoppingMeasurement))
    }

    fun navigateBack() {
        navigationEvents.tryEmit(RecommendationsEvent.Dismiss)
        analytics.trackAction(AnalyticsAction(screenData?.backNavigationMeasurement))
    }

    fun navigateToBasket() {
        // Emits Back, whereas navigateBack and continueShopping emit Dismiss.
        navigationEvents.tryEmit(RecommendationsEvent.Back)
        analytics.trackAction(AnalyticsAction(screenData?.continueToBasketMeasurement))
    }

    /**
     * AnalyticsTracker is not a parameter here, so the implementation supplies it.
     */
    interface Factory {
        fun create(
            basketButtonViewModel: BasketButtonViewModel,
            productCardViewModel: ProductCardViewModel,
            savedState: SavedStateHandle
        ): RecommendationsViewModel
    }

    companion object {
        private val LifecycleOwner.isChangingConfigurations: Boolean
            get() = when (this) {
                is Activity -> isChangingConfigurations
                else -> false
            }
    }
}
