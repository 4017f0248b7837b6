/*
 * Each test first requests product detail pages through the app's API client, and the backend
 * records these under its sessions' viewed products. It then adds ProductHistoryFragment to a
 * PinCodeSetupActivity and draws the fragment's ComposeView in a main-looper scene of 1080 by 2160
 * pixels at density 3. The first test waits for both titles and for "2 products". The second
 * clears the history through the fragment's view model and expects the title to disappear and the
 * backend to hold no viewed products. The third turns on the bottom-sheet menu flag, deletes one
 * row through its sheet, and expects "1 product" with only p001 left at the backend.
 */
package com.evsazo.shop.producthistory.ui

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import backend.Backend
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import environment.ShopEnvironmentSource
import java.time.Duration
import app.di2.appApiClient
import okhttp3.Request
import androidx.lifecycle.ViewModelProvider
import app.product.action2.ProductHistoryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import scene.allNodes
import scene.await
import scene.mainLooperScene
import scene.reads
import scene.tapAt
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The product history as the app injects it lists the products the user opened, with their
 * count (drawn in an ImageComposeScene: the screen observes LiveData, whose main-thread check
 * deadlocks with the test rule's UI thread).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductHistoryFragmentTest {
    /**
     * The property is set while the test instance is built, before the app's client and activities
     * are created, so they read this backend's URL.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun listsTheOpenedProducts() {
        listOf("p001", "p002").forEach {
            // Each product page is fetched through the app's own client, so the backend counts the
            // view in the app's session. The response is closed right away because only that side
            // effect matters.
            appApiClient().newCall(Request.Builder().url("${backend.baseUrl}app/v3/product-details-page/$it").build()).execute().close()
        }
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val fragment = ProductHistoryFragment()
        // commitNow creates the fragment's view synchronously, so requireView below does not
        // throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView() as ComposeView
        // 360 times 3 by 720 times 3 pixels at density 3 gives a 360 by 720 dp surface.
        val scene = mainLooperScene(360 * 3, 720 * 3, Density(3f)) { view.HostedContent() }
        scene.await(backend.shop.product("p002").title)
        scene.await(backend.shop.product("p001").title)
        scene.await("2 products")
        scene.close()
    }

    /** The top bar's delete clears the history at the backend, and the list empties. */
    @Test
    fun clearingEmptiesTheHistory() {
        appApiClient().newCall(Request.Builder().url("${backend.baseUrl}app/v3/product-details-page/p001").build()).execute().close()
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val fragment = ProductHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val scene = mainLooperScene(360 * 3, 720 * 3, Density(3f)) { (fragment.requireView() as ComposeView).HostedContent() }
        // Polls up to 200 rounds. Each round advances the main looper by 50 ms, renders the scene,
        // and compares whether any node reads the text with the expected presence. The message
        // names the text and whether it was missing or still shown.
        fun await(shown: Boolean, text: String) {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                scene.render()
                if (scene.allNodes().any { it.reads(text) } == shown) return
                Thread.sleep(25)
            }
            throw AssertionError("\"$text\" ${if (shown) "not shown" else "still shown"}")
        }
        val title = backend.shop.product("p001").title
        await(true, title)

        // Looks up ProductHistoryViewModel in the fragment's own ViewModelStore. If the fragment
        // already holds one for this class, that instance is returned, so the call acts on the
        // screen's own view model.
        ViewModelProvider.create(fragment.viewModelStore, ViewModelProvider.NewInstanceFactory())[ProductHistoryViewModel::class].clearHistory()

        await(false, title)
        // Sums the viewed products over all backend sessions, so a product left in any session
        // fails the assert.
        assertEquals(0, backend.shop.sessions.values.sumOf { it.viewed.size })
        scene.close()
    }

    /** A row's menu (the history's sheet menu) deletes that product from the history. */
    @Test
    fun theRowMenuDeletesTheProduct() {
        // Sets the feature flag before the fragment is created, so its rows show the "More
        // options" sheet menu.
        onboarding.FeatureFlagsProvider.createPreferences(org.robolectric.RuntimeEnvironment.getApplication())
            .set(com.evsazo.shop.features.Feature.PRODUCT_HISTORY_BOTTOM_SHEET_MENU.featureName, true)
        listOf("p001", "p002").forEach {
            appApiClient().newCall(Request.Builder().url("${backend.baseUrl}app/v3/product-details-page/$it").build()).execute().close()
        }
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val fragment = ProductHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val scene = mainLooperScene(360 * 3, 720 * 3, Density(3f)) { (fragment.requireView() as ComposeView).HostedContent() }
        fun await(text: String) = scene.await(text)

        await("2 products")
        // Taps the first node that reads "More options", at the position that the scene's await
        // returns.
        scene.tapAt(await("More options"))
        // The sheet is a dialog layer of its own: its row is clicked through its semantics action.
        generateSequence(await("Delete product")) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()

        // The singular "1 product" confirms that the count was updated as well as the row removed.
        await("1 product")
        // Only p001 remains, so the first "More options" found belonged to p002's row.
        assertEquals(listOf("p001"), backend.shop.sessions.values.flatMap { it.viewed })
        scene.close()
    }
}
