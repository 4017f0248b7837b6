/*
 * Checks how the app's Hilt-generated component wires what screens reach, against a local Backend
 * whose URL is set as a system property. Several tests put a fragment into a MainActivity through
 * shell, which sets a session first. They then act through the fragment's router or its Compose
 * content and poll the fragment tree. Others read component members by reflection and check shared
 * settings, an experiment variant the backend sets, or the dialog a pending checkout result shows.
 */
package app.di2

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.HomeConfig
import app.session.Session
import app.session.SessionManager
import app.settings2.UserSettings
import app.settings5.ExperimentRepository
import app.settings5.Variant
import backend.Backend
import com.evsazo.shop.basket2.ui.BasketFragment
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.pdp.ProductDetailsFragment
import com.evsazo.shop.pdp.promotion.dialog.PromotionBottomSheetFragment
import com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsActivity
import com.evsazo.shop.promotions.ui.PromotionsFragment
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryFragment
import com.evsazo.shop.user.country.Country
import dagger.hilt.internal.GeneratedComponentManager
import environment.ShopEnvironmentSource
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The component's injectors as the screens reach them: a product on the promotions page, a product in a look, the
 * add-on page's basket, the product page's promotion sheet, one country for every reader, an experiment variant from
 * the backend, the payment-pending notice.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InjectionGraphTest {
    /**
     * The property is set as the field initialises, before any test touches the lazily loaded
     * application, so the component reads this backend's URL.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    private val component get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()

    // The component has no accessors for these.
    private fun <T> member(name: String): T =
        @Suppress("UNCHECKED_CAST") (component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T)

    /**
     * Sets a session on the component's session manager before MainActivity is created. Then it
     * adds the fragment to the content view with commitNow, so the fragment is attached by the
     * time this returns.
     */
    private fun shell(fragment: Fragment): MainActivity {
        member<SessionManager>("sessionManager").session = Session(null, "di", null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * Lists the manager's fragments in depth-first order, each followed by its child fragments at
     * every depth.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Each poll advances the main looper by 50 ms and then checks the condition, for up to 10
     * seconds; waitUntil throws on timeout, which fails the test.
     */
    private fun androidx.compose.ui.test.ComposeUiTest.waitFor(condition: () -> Boolean) = waitUntil(timeoutMillis = 10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    @Test
    fun promotionsProductOpensItsPage() = runComposeUiTest {
        val fragment = PromotionsFragment()
        val activity = shell(fragment)
        // Tracking a product tap through the router is expected to open that product's page
        // somewhere in the fragment tree.
        fragment.router.trackEvent("p001", "promotionpage_100_product", null)
        waitFor { activity.supportFragmentManager.all().any { it is ProductDetailsFragment } }
    }

    @Test
    fun discountLabelOpensThePromotionSheet() = runComposeUiTest {
        val fragment = ProductDetailsFragment.newInstance("p001")
        val activity = shell(fragment)
        // Sets the fragment's ComposeView, through HostedContent, as the test content, so that the
        // test's node finders can see it.
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
        waitFor { onAllNodesWithText("-15%").fetchSemanticsNodes().isNotEmpty() }
        onAllNodesWithText("-15%").onFirst().performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is PromotionBottomSheetFragment } }
    }

    @Test
    fun lookProductOpensItsPage() = runComposeUiTest {
        val fragment = LookSummaryFragment.newInstance(null, null)
        val activity = shell(fragment)
        fragment.router.openProductDetails("p002", null)
        waitFor { activity.supportFragmentManager.all().any { it is ProductDetailsFragment } }
    }

    @Test
    fun addOnPageContinuesToTheBasket() {
        val activity = Robolectric.buildActivity(RecommendationsActivity::class.java).create().get()
        // navigate(null) is expected to start MainActivity with ACTION_GO_TO_BASKET, which is read
        // back as the next started intent.
        activity.router.navigate(null)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("ACTION_GO_TO_BASKET", started.action)
    }

    @Test
    fun aChosenCountryReachesEveryReader() {
        // The first instance reads country once, then a second lookup sets it, so the assertion
        // shows whether both readers share one value.
        val reader = member<UserSettings>("userSettings")
        reader.country
        member<UserSettings>("userSettings").country = Country.BE
        assertEquals(Country.BE, reader.country)
    }

    @Test
    fun anExperimentVariantComesFromTheBackend() {
        val experiments = member<ExperimentRepository>("experiments")
        // A PUT to the backend's experiments endpoint assigns variant a to this experiment key.
        val put = java.net.URL(backend.baseUrl + "stand-in/experiments?key=app-ANDROID-6537&variant=a").openConnection() as java.net.HttpURLConnection
        put.requestMethod = "PUT"
        assertEquals(204, put.responseCode)
        runBlocking { experiments.refresh() }
        val end = System.currentTimeMillis() + 10_000
        // isInVariant may change only after refresh returns, so it is polled for up to 10 seconds.
        while (!experiments.isInVariant(HomeConfig.INSTANCE.config, Variant.getVariantA()) && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(experiments.isInVariant(HomeConfig.INSTANCE.config, Variant.getVariantA()))
    }

    @Test
    fun aCheckoutWithItsPaymentInProgressShowsTheNotice() {
        val fragment = BasketFragment()
        shell(fragment)
        // Result code 100 with no intent goes straight to the contract's parser, as if the
        // checkout activity had returned it.
        fragment.checkoutActivityResults.createCheckoutContract().parseResult(100, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
