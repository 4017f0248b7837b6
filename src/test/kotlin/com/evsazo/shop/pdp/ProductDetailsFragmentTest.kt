package com.evsazo.shop.pdp

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import app.fragment.MainTab
import app.main.MainResourceIds
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import app.webview.followLink
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.FragmentManager
import com.evsazo.shop.product.specifications.ui.SpecificationsActivity
import com.evsazo.shop.select.calculator.SelectCalculatorActivity
import com.evsazo.shop.productlist.ui.ProductListFragment
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.session.Session
import app.session.SessionManager
import app.settings.RemoteSettings
import app.settings5.Experiments
import backend.Backend
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import dagger.hilt.internal.GeneratedComponentManager
import com.evsazo.shop.main.ui.MainActivity
import environment.ShopEnvironmentSource
import java.time.Duration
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
import productdetail.ScreenContent

/**
 * A product's page, as the main shell injects it, shows the product from the product-details endpoint.
 * Its buy button puts the product's offer into the basket (POST /app/v2/basket/items), and the shell's basket tab counts it.
 * Its extra delivery options open as a sheet whose chosen option goes into the basket.
 * Past its reviews, its specifications section opens the specifications screen for the product.
 * Its description section opens the description sheet; a page with a translation disclaimer shows it.
 * Its recommendations carousel shows the recommended products; with the look experiment on, a look card opens its look.
 * Its share icon hands the product's link to the system's share sheet.
 * Its brand link opens the brand's product list in the shell.
 * A product the shop sells itself shows its Select price and the Select block, whose info button opens the savings calculator.
 * Its page view is named by the product answer's tracking.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductDetailsFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() {
        System.clearProperty(FirebaseRemoteConfig.SERVER_PROPERTY)
        FirebaseRemoteConfig.getInstance().reset()
        backend.stop()
    }

    /** Opens [productId]'s page in the main shell, as the anonymous session the launch screen starts. */
    private fun androidx.compose.ui.test.ComposeUiTest.openPage(productId: String): MainActivity {
        // The component has no accessor for its session manager.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        val sessions = component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
        sessions.session = Session(null, "pdp", null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = ProductDetailsFragment.newInstance(productId)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
        return activity
    }

    private fun androidx.compose.ui.test.ComposeUiTest.shows(text: String) = waitUntil(timeoutMillis = 10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun showsTheProductAndAddsItToTheBasket() = runComposeUiTest {
        val activity = openPage("p009")
        val product = backend.shop.products.getValue("p009")
        shows(product.title)
        shows("-15%")

        // Past the Select block the button lies below the screen; scrolled to, it stands under the toolbar: it is clicked by its action.
        onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Add to basket"))
        onAllNodesWithText("Add to basket").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            backend.shop.sessions.values.any { session -> session.basket.any { it.offer.id == "p009-o1" && it.quantity == 1 } }
        }
        val bar = activity.findViewById<BottomNavigationView>(MainResourceIds.mainToolbarId)!!
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            bar.getBadge(MainTab.BASKET.menuItemId)?.getNumber() == 1
        }
    }

    /** The product's page view is named by the product answer's tracking. */
    @Test
    fun thePageViewCarriesThePagesName() = runComposeUiTest {
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
        openPage("p009")
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            synchronized(MobileCore.states) {
                MobileCore.states.any { it.first == "product page" && it.second?.get("pageName") == "product page:p009" }
            }
        }
    }

    @Test
    fun extraDeliveryOptionsSheetAddsTheChosenOption() = runComposeUiTest {
        openPage("p009")
        shows(backend.shop.products.getValue("p009").title)
        onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Installation and pickup"))
        onNodeWithText("Installation and pickup").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet spans the screen's width; its options are links of its HTML.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, sheet.window!!.attributes.width)
        val options = sheet.window!!.decorView.requireViewById<WebView>(resources.R.id.webView)
        followLink(options, "Installation and pickup of the old machine, 29,95")
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            backend.shop.sessions.values.any { session -> session.basket.any { it.offer.id == "p009-o4" && it.quantity == 1 } }
        }
        assertTrue(!sheet.isShowing)
    }

    @Test
    fun specificationsOpenTheSpecificationsScreen() = runComposeUiTest {
        val activity = openPage("p001")
        shows(backend.shop.products.getValue("p001").title)
        // The reviews summary lies past the specifications: its carousel keeps its own view model.
        onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("All 3 reviews"))
        shows("All 3 reviews")
        onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Specifications"))
        onNodeWithText("Specifications").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SpecificationsActivity::class.java.name, started.component?.className)
        assertEquals("p001", started.getStringExtra("productId"))
    }

    @Test
    fun shareIconHandsTheLinkToTheShareSheet() = runComposeUiTest {
        val activity = openPage("p001")
        shows(backend.shop.products.getValue("p001").title)
        onAllNodesWithContentDescription("Share Icon").onFirst().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/p/p001"))
    }

    @Test
    fun brandLinkOpensTheBrandsProducts() = runComposeUiTest {
        val activity = openPage("p001")
        shows(backend.shop.products.getValue("p001").title)
        onAllNodesWithText("Arcway").onFirst().performClick()
        fun FragmentManager.all(): List<androidx.fragment.app.Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.supportFragmentManager.all().any { it is ProductListFragment }
        }
    }

    @Test
    fun descriptionOpensTheDescriptionSheet() = runComposeUiTest {
        openPage("p001")
        val description = backend.shop.products.getValue("p001").description
        shows(description)
        assertEquals(1, onAllNodesWithText(description).fetchSemanticsNodes().size)
        onAllNodesWithText("Description").onFirst().performClick()
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(description).fetchSemanticsNodes().size == 2
        }
    }

    @Test
    fun translationDisclaimerShows() = runComposeUiTest {
        openPage("p015")
        shows("This description was translated automatically.")
    }

    @Test
    fun recommendationsShowTheirProducts() = runComposeUiTest {
        openPage("p001")
        shows(backend.shop.products.getValue("p001").title)
        onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Customers also viewed"))
        shows(backend.shop.products.getValue("p002").title)
    }

    @Test
    fun lookCardOpensItsLook() = runComposeUiTest {
        // The page's section order (with the look carousel) comes from the Remote Config stand-in.
        System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, backend.baseUrl + "stand-in/remote-config")
        val put = java.net.URL(backend.baseUrl + "stand-in/experiments?key=app-ANDROID-7341&variant=a").openConnection() as java.net.HttpURLConnection
        put.requestMethod = "PUT"
        assertEquals(204, put.responseCode)
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        fun <T> member(name: String) = component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
        val experiments = member<Experiments>("experiments")
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            experiments.isEnabled(ScreenContent.current()) &&
                member<RemoteSettings>("remoteSettings").getString("android_config_pdp_phone_configuration", "").contains("shopthelook")
        }
        val activity = openPage("p012")
        shows(backend.shop.products.getValue("p012").title)
        onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Shop the look"))
        // The look card's caption is its look's title; the categories' chip before it reads the same.
        onAllNodesWithText("Cookware").onLast().performClick()
        fun FragmentManager.all(): List<androidx.fragment.app.Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.supportFragmentManager.all().any { it is LookSummaryFragment }
        }
    }

    @Test
    fun selectBlockInfoOpensTheCalculator() = runComposeUiTest {
        val activity = openPage("p002")
        shows("53,10 with Select")
        onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Select membership"))
        onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText("Pay € 53,10 with Select"))).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SelectCalculatorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
