package com.evsazo.shop.termsandconditions

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.injection.SettingsNavigator
import app.settings3.SettingsOverviewIds
import backend.Backend
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import com.evsazo.shop.settings.overview.SettingsOverviewHostFragment
import com.evsazo.shop.termsandconditions.overview.ui.TermsAndConditionsFragment
import com.evsazo.shop.web.ui.WebViewFragment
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

/** Job 93: the legal documents overview in the account tab lists the backend's documents; a document opens its web page in the tab's detail pane. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TermsAndConditionsFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aDocumentOpensItsWebPage() = runComposeUiTest {
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val host = SettingsOverviewHostFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        (host.router as SettingsNavigator).showDetail(TermsAndConditionsFragment.newInstance())
        host.childFragmentManager.executePendingTransactions()
        val terms = host.childFragmentManager.findFragmentById(SettingsOverviewIds.footerId) as TermsAndConditionsFragment
        setContent { (terms.requireView() as ComposeView).HostedContent() }
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

        shows("Privacy statement")
        onNodeWithText("Order safely").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.childFragmentManager.executePendingTransactions()

        val page = host.childFragmentManager.findFragmentById(SettingsOverviewIds.footerId) as WebViewFragment
        assertEquals(backend.baseUrl.trimEnd('/') + "/tc/order-safely", page.requireArguments().getString("ARG_URL"))
    }
}
