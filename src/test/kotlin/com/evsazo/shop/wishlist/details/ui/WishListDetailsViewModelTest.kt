package com.evsazo.shop.wishlist.details.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.toSavedState
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.di2.componentViewModelFactory
import backend.Backend
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 62: opening a wish list shows its products from the backend under the list's name, as the app's component builds the screen's view model. */
@RunWith(RobolectricTestRunner::class)
class WishListDetailsViewModelTest {
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    @Test
    fun openingAListShowsItsProductsAndName() {
        // A list of the device's (anonymous) session, made as the web shop would.
        val body = """{"name":"Birthday","wishlistItems":[{"id":"p001"},{"id":"p002"},{"id":"p003"}]}"""
        val id = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl.trimEnd('/') + "/app/v2/accounts/wishlists")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { JSONObject(it.body!!.string()).getString("id") }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val factory = componentViewModelFactory(activity)
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, bundleOf("WishListId" to id, "WishListName" to "Birthday", "WishListIsShared" to false).toSavedState())
        }
        val viewModel = ViewModelProvider.create(activity, factory, extras)[WishListDetailsViewModel::class]

        val shown = mutableListOf<WishListDetailsState>()
        val screen = MainScope().apply { launch { viewModel.getUiState().collect { shown += it } } }
        repeat(200) {
            if (shown.lastOrNull() is WishListDetailsState.ContentState) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        screen.cancel()

        val content = shown.last() as WishListDetailsState.ContentState
        assertEquals(3, content.items.size)
        assertEquals("Birthday", (content.topBarState as WishListDetailsState.TopBarState.TopBarContentState).wishListName)
        assertEquals(3, content.topBarState.let { it as WishListDetailsState.TopBarState.TopBarContentState }.itemCount)
    }
}
