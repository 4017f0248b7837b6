/*
 * Builds a three-product compare section model and maps it through CompareSectionMapper with
 * callbacks that record opened product ids and reported view actions. The mapped data is then
 * drawn in an off-screen ImageComposeScene hosted by a Robolectric activity. The composition gets
 * its view models from the app's component factory through a local ViewModelStoreOwner. Each
 * render step advances the main looper before drawing, and every tap made through the scene is
 * followed by another render. The recorded lists are asserted only after the scene is closed.
 */
package app.pdp.compare

import android.os.Looper
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di2.componentViewModelFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import app.analytics.adobe.AdobeAnalyticsAction
import app.compare.CompareItem
import app.compare.CompareSection as CompareSectionModel
import app.product.pricing.ProductPricing
import app.product.pricing.PromoPlacement
import app.theme.ThemedContainer
import app.wishlist.host.WishListHost
import backend.Backend
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import shop.compose.material.ShopScaffold
import ui.state.CompareState
import scene.allNodes
import scene.reads
import scene.tapAt

/**
 * The product page's compare section, from the state its mapper builds, shows the tagged products side by
 * side (a tag's text readable on its pill), reports its view, and opens the compared products but not the first (the page's own product).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CompareSectionTest {
    /**
     * The backend starts and the property is set while the field initialises, before any test code
     * runs, so anything that reads that property during the test gets this backend's base URL.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    /**
     * Runs after each test, so every test instance's backend is stopped.
     */
    @After
    fun stop() = backend.stop()

    /**
     * Sets only the id, title, price and specification texts; every click, image and hook field is
     * null, the list price has no values, and the vararg specs become the specification list in
     * their given order.
     */
    private fun card(id: String, title: String, price: String, vararg specs: String) = CompareItem.ProductCard(
        clickMeasurement = null, imageUrl = null, m2AddToWishListHookId = null, m2HookId = null, m2Id = null,
        price = ProductPricing(ProductPricing.Price(price, PromoPlacement.DEFAULT), ProductPricing.ListPrice(null, null)),
        productId = id, specifications = specs.toList(), title = title,
    )

    @Test
    fun showsTheComparedProductsAndOpensAllButTheFirst() {
        // The section's view action; the views list must end up holding exactly one action equal
        // to it.
        val shown = AdobeAnalyticsAction("compare_view")
        // The first item is tagged "This product" and the third "Best rated", while the second has
        // no tag, so an untagged card is covered as well.
        val section = CompareSectionModel("Compare with similar products", listOf(
            CompareItem(card("p001", "Fjord camera tripod", "49,99", "Aluminium", "1.2 kg"), "This product"),
            CompareItem(card("p002", "Summit travel tripod", "39,99", "Carbon", "0.9 kg"), null),
            CompareItem(card("p003", "Studio tripod XL", "89,00", "Steel", "2.4 kg"), "Best rated"),
        ), shown)
        val opened = mutableListOf<String>()
        val views = mutableListOf<AdobeAnalyticsAction>()
        // The second callback does nothing; the cast fails the test if the mapper returns any
        // other state type.
        val state = CompareSectionMapper().map(section, { opened += it.productId }, {}, { views += it }) as CompareState

        // The built activity supplies the ComposeView's context and the creation extras for the
        // view model owner below.
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        // The page's view models (wish list, explicit-content setting) come from the app's component, as on the page.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            // A fresh store, so the view models created for this scene are not taken from the
            // activity's own store.
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = componentViewModelFactory(activity)
            override val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        }
        val view = ComposeView(activity).apply {
            setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                    ThemedContainer { WishListHost { ShopScaffold { CompareSection(state.data, contentPadding = PaddingValues(16.dp)) } } }
                }
            }
        }
        // The scene is 540 by 800 dp at density 3, so its pixel size is 1620 by 2400.
        val scene = ImageComposeScene(540 * 3, 800 * 3, Density(3f)) { view.HostedContent() }
        // Five rounds of advancing the main looper by 20 ms and then rendering, 100 ms of
        // simulated time in all, so that work posted by composition or by a click runs before the
        // next check.
        fun render() = repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            scene.render()
        }
        // first throws if no node reads the text, which is how the forEach below asserts that each
        // text is present.
        fun node(text: String) = scene.allNodes().first { it.reads(text) }
        fun tap(text: String) {
            scene.tapAt(node(text))
            render()
        }

        render()
        listOf("Compare with similar products", "This product", "Best rated", "Studio tripod XL", "2.4 kg").forEach(::node)
        // A tag's text reads white on its black pill.
        val tag = mutableListOf<TextLayoutResult>().also { node("Best rated").config[SemanticsActions.GetTextLayoutResult].action!!(it) }
        assertEquals(Color.White, tag.single().layoutInput.style.color)
        tap("Fjord camera tripod")
        tap("Summit travel tripod")
        tap("Studio tripod XL")
        scene.close()

        // Taps went in card order, so the expected list p002, p003 shows that the first tap opened
        // nothing and that the other two kept their order.
        assertEquals(listOf("p002", "p003"), opened)
        assertEquals(listOf(shown), views)
    }
}
