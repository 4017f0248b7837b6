/*
 * Opens each server-driven page fragment inside a PinCodeSetupActivity and renders its ComposeView
 * into an offscreen scene. It then polls until the expected texts appear, all against a local
 * backend published through ShopEnvironmentSource.PROPERTY. The expected texts are taken from the
 * backend's own catalogue, so the tests follow whatever products and categories it serves.
 */
package com.evsazo.shop.simple

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import androidx.fragment.app.Fragment
import backend.Backend
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import com.evsazo.shop.simple.brand.BrandCampaignPageFragment
import com.evsazo.shop.simple.brand.BrandPageFragment
import com.evsazo.shop.simple.home.SimpleHomeFragment
import com.evsazo.shop.simple.storefront.StorefrontFragment
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import scene.allNodes
import scene.mainLooperScene
import scene.reads

/**
 * The server-driven pages, as the app injects them, show their page from the backend.
 * Drawn in an ImageComposeScene: the test rule's UI thread deadlocks with the lifecycle's main-thread check.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SimpleShopFragmentsTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }
    /**
     * The reviewed product with the highest rating; maxBy throws NoSuchElementException if no
     * product has reviews.
     */
    private val best = backend.shop.products.values.filter { it.reviews.isNotEmpty() }.maxBy { it.rating }

    @After
    fun stop() = backend.stop()

    private fun open(fragment: Fragment, vararg texts: String) {
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView() as ComposeView
        // 1080 by 4800 pixels at density 3, which is 360 by 1600 dp.
        val scene = mainLooperScene(360 * 3, 1600 * 3, Density(3f)) { view.HostedContent() }
        fun shown(text: String) = scene.allNodes().any { it.reads(text) }
        // Texts are awaited in order, each with its own budget of 200 rounds: idle 50 ms of looper
        // time, render, and sleep 25 ms on a miss.
        for (text in texts) {
            val found = (1..200).any {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                scene.render()
                shown(text).also { if (!it) Thread.sleep(25) }
            }
            if (!found) throw AssertionError("\"$text\" not shown")
        }
        scene.close()
    }

    /**
     * Builds a path segment: the text is lowercased, every run of other characters becomes one
     * dash, and edge dashes are dropped, so "Winter Sale!" gives "winter-sale".
     */
    private fun slug(text: String) = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    @Test
    fun theSimpleHomeShowsItsProductGroups() = open(SimpleHomeFragment.newInstance(), "Search products", "Top rated", best.title)

    @Test
    fun aStorefrontShowsItsCategory() {
        // The first top-level category, the one with no parent.
        val category = backend.shop.categories.values.first { it.parent == null }
        open(StorefrontFragment.newInstance(slug(category.title)), category.title)
    }

    @Test
    fun aBrandPageShowsTheBrandsProducts() = open(BrandPageFragment.newInstance(slug(best.brand)), best.brand, best.title)

    @Test
    fun aBrandCampaignPageShowsTheCampaignWithTheBrandsProducts() =
        open(BrandCampaignPageFragment.newInstance(slug(best.brand), "winter-sale"), "Winter sale", best.title)
}
