/*
 * Builds ValdeNorViewModel with a real PromotionalFeedViewPreferences over a
 * SharedPreferencesStore and inert fakes for every other collaborator. It switches the view type
 * to GRID, checks the state, and then builds a second view model that must start in GRID. The only
 * state shared between the two builds is the preferences field, because feedViewModel makes fresh
 * fakes on each call.
 */
package com.evsazo.shop.valdenor.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import app.analytics.noTracking
import app.deals3.DealType
import app.home.TestFeatureFlags
import app.notifications2.NotificationButtonAction
import app.notifications2.NotificationButtonViewState
import app.notifications2.NotificationStatus
import app.notifications2.OptInEffectEvent
import app.notifications2.OptInNavigationEvent
import app.notifications2.PermissionController
import app.notifications2.PermissionResult
import app.wishlist2.UpdateInteractor
import app.wishlist2.WishListInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferencesStore
import valdenor.FeedViewType
import valdenor.PromotionalFeedViewPreferences
import valdenor.ValdeNorTracker
import wishlist.WishList
import wishlist.WishListUpdateAnalytics
import wishlist.ui.add.WishListAddPresenter

/** A personal deal feed keeps the view type the user picks (list or grid) for the next feed. */
@RunWith(RobolectricTestRunner::class)
class ValdeNorViewModelTest {
    /**
     * A field, so that both view models in the test read and write the same store.
     */
    private val preferences = PromotionalFeedViewPreferences(
        SharedPreferencesStore("feed_test", RuntimeEnvironment.getApplication()),
    )

    /**
     * Each call builds a new view model with new fakes but the same preferences.
     */
    private fun feedViewModel(): ValdeNorViewModel {
        val flags = TestFeatureFlags()
        val tracker = noTracking
        // The user has no wish lists.
        val wishLists = object : WishListInteractor {
            override val flow = MutableStateFlow(emptyList<WishList>())
        }
        val updates = object : UpdateInteractor {
            override suspend fun addProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?) = TODO()
            override suspend fun moveProducts(fromWishlistId: String, toWishlistId: String, products: List<String>) = TODO()
            override suspend fun removeProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?) = TODO()
            override suspend fun addProduct(productId: String, wishListId: String, analytics: WishListUpdateAnalytics?) = TODO()
            override suspend fun removeProduct(productId: String, wishListId: String, analytics: WishListUpdateAnalytics?) = TODO()
        }
        // Its flows never emit and notifications report UNAVAILABLE, so the notification opt-in
        // stays idle.
        val optIn = object : PermissionController {
            override fun setCallback(click: NotificationButtonAction) = Unit
            override val state = MutableSharedFlow<OptInNavigationEvent>()
            override val rationale = MutableStateFlow(NotificationButtonViewState(NotificationStatus.NotificationStatusValue.UNAVAILABLE))
            override fun showMessage(page: String) = Unit
            override val granted = MutableSharedFlow<OptInEffectEvent>()
            override val denied = MutableSharedFlow<Boolean>()
            override fun onResult(notificationsPermissionStatus: PermissionResult) = Unit
        }
        // create throws, so any step in this test that builds a paging source fails it.
        val pages = object : ValdeNorPagingSource.Factory {
            override fun create(title: MutableStateFlow<String?>, pageSize: Int, valdeNorType: DealType, totalCountState: MutableStateFlow<Int>) =
                error("no page is loaded")
        }
        // The SavedStateHandle supplies the feed type under "feed_type", as the view model reads
        // it.
        return ValdeNorViewModel(
            pages, preferences, WishListAddPresenter(flags, wishLists, updates), optIn,
            SavedStateHandle(mapOf("feed_type" to DealType.TopPicksForYou)), ValdeNorTracker(tracker),
        )
    }

    @Test
    fun chosenViewTypeStaysForTheNextFeed() {
        val feed = feedViewModel()
        // With nothing saved yet, the view type defaults to LIST.
        assertEquals(FeedViewType.LIST, feed.feedState.value.viewType)

        feed.onEvent(UiEvent.ChangeViewType(FeedViewType.GRID))
        // Runs the work that onEvent posted, so the new type is applied and stored before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(FeedViewType.GRID, feed.feedState.value.viewType)
        // The new view model has only the store to go on, so GRID here shows the choice was saved.
        assertEquals(FeedViewType.GRID, feedViewModel().feedState.value.viewType)
    }
}
