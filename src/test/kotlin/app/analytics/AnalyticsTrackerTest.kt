/*
 * Checks that an action dispatched through the injected analytics tracker reaches Adobe's
 * MobileCore with its own context data merged with the app's base data. Adobe is initialized
 * first. A Dagger component built by hand then injects a fresh App instance, and the test polls
 * MobileCore's recorded actions.
 */
package app.analytics

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsInitializer
import app.di2.DaggerAppComponent
import backend.Backend
import com.adobe.marketing.mobile.MobileCore
import com.evsazo.shop.App
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An action dispatched through the app's tracker reaches Adobe with the app's base context data. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    /**
     * This file sets the backend URL under the literal key "shop.backend.url" and clears it in
     * tearDown.
     */
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    @Test
    fun dispatchedActionReachesAdobeWithBaseContextData() {
        val application = RuntimeEnvironment.getApplication()
        // Initializing Adobe with the visitor id "visitor-1" must come before dispatch, because
        // that id is expected back as "vid".
        AdobeAnalyticsInitializer().initialize(application, "app-id", "visitor-1")
        val app = App()
        // The component is built on the Robolectric application's context and injects into an App
        // object that is not the running application.
        DaggerAppComponent.builder().setAppModule(ApplicationContextModule(application)).build().inject(app)

        app.analyticsTracker.dispatch(AnalyticsAction(adobe = AdobeAnalyticsAction("addToBasket", mapOf("productId" to "p001"))))

        val deadline = System.currentTimeMillis() + 5_000
        // Delivery may be asynchronous, so this polls up to 5 s for an action named "addToBasket".
        while (MobileCore.actions.none { it.first == "addToBasket" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val contextData = MobileCore.actions.single { it.first == "addToBasket" }.second!!
        assertEquals("p001", contextData["productId"])
        // Comparing a pair reports both base values in one assertion.
        assertEquals("Android" to "visitor-1", contextData["appOS"] to contextData["vid"])
    }
}
