/*
 * Checks that RecommendationsViewModel rebuilds its screen from RecommendationsScreenData that
 * went through a Parcel and SavedStateHandle, and exposes it as Content with the same product and
 * confirmation message. The test then checks that continue shopping, go to basket and a
 * product-card click reach combinedState as Dismiss, Back and OpenProduct, in that order. The
 * tracker field records every dispatched action, and the card view model is built over that same
 * tracker. So the screen's two actions and the card click all land in one list, and the last
 * assert reads that list.
 */
package com.evsazo.shop.product.recommendations.addonpage.ui

import android.os.Parcel
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.productcard.ProductCardViewModel
import basket.button.BasketButtonViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.ProductState
import product.basket.BasketButtonData
import product.basket.RecommendationsScreenData

/** The add-on page shows the added product from its parcel; continue shopping, go to basket and a card click reach the screen, tracked. */
@RunWith(RobolectricTestRunner::class)
class RecommendationsViewModelTest {
    /**
     * Gets the Adobe action name of each dispatched action, in dispatch order, or null for an
     * action without one. The last assert compares the whole list, so any extra or missing
     * dispatch fails the test.
     */
    private val tracked = mutableListOf<String?>()
    private val analytics = object : AnalyticsTracker {
        override suspend fun resetAppsFlyer() = Unit
        override fun dispatch(action: AnalyticsAction) { tracked += action.adobe?.name }
        override fun trackScreenView(screenView: ScreenView) = Unit
    }
    private val basketButton = object : BasketButtonViewModel {
        // A shared flow with no replay that this test never emits to. Every event the test expects
        // must therefore come from the view model's own actions and the card clicks.
        override val state = MutableSharedFlow<RecommendationsEvent>()
        override suspend fun loadRecommendations(data: BasketButtonData) = Unit
        override fun observeRecommendations(data: BasketButtonData) = emptyFlow<Boolean>()
        override suspend fun refreshRecommendations(data: BasketButtonData) = Unit
        override fun showMessage(text: String) = Unit
    }

    @Test
    fun continueShoppingGoToBasketAndACardClickReachTheScreen() = runBlocking {
        val data = RecommendationsScreenData(AdobeAnalyticsAction("back"), "Added to your basket", AdobeAnalyticsAction("shopping"),
            AdobeAnalyticsAction("basket"), AdobeAnalyticsState("addon"), ProductState("Kettle", "Steel", null, false, false),
            "Often bought together", emptyList())
        // Writes the parcel and then rewinds it to position 0. Without setDataPosition(0),
        // readParcelable would start reading after the data just written.
        val parcel = Parcel.obtain().apply { writeParcelable(RecommendationsScreenDataParcel.fromData(data), 0); setDataPosition(0) }
        val extras = parcel.readParcelable<RecommendationsScreenDataParcel>(javaClass.classLoader)
        val cards = ProductCardViewModel(analytics)
        // The round-tripped parcel goes in under the key "recommendationsScreenData". The view
        // model therefore reads data that went through RecommendationsScreenDataParcel, not the
        // original object.
        val viewModel = RecommendationsViewModel(basketButton, cards, SavedStateHandle(mapOf("recommendationsScreenData" to extras)), analytics)

        val content = viewModel.screenState as RecommendationsState.Content
        assertEquals(data.product, content.product)
        assertEquals("Added to your basket", content.confirmationMessage)
        // On Dispatchers.Unconfined the collector runs until it first suspends, so it is already
        // subscribed before the three actions below emit. take(3) ends the list after exactly
        // three events, and await returns them.
        val events = async(Dispatchers.Unconfined) { viewModel.combinedState.take(3).toList() }
        content.onContinueShopping()
        content.onContinueToBasket()
        cards.onProductClick("p001", AdobeAnalyticsAction("card"))
        assertEquals(listOf(RecommendationsEvent.Dismiss, RecommendationsEvent.Back, RecommendationsEvent.OpenProduct("p001")), events.await())
        assertEquals(listOf("shopping", "basket", "card"), tracked)
    }
}
