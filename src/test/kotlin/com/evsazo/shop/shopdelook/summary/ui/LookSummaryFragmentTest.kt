package com.evsazo.shop.shopdelook.summary.ui

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import backend.Backend
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Shop the look as the app injects it: a look's show button opens the sheet with the look's products. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LookSummaryFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aLooksShowButtonOpensItsProducts() = runComposeUiTest {
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val fragment = LookSummaryFragment.newInstance(null, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The look pages' media pager moves on by itself, so the clock is advanced by hand.
        mainClock.autoAdvance = false
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            mainClock.advanceTimeBy(50)
            onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

        shows("Shop The Look")
        // The first look is the first catalog category's: the over-ear headphones.
        onAllNodesWithText("Shop The Look").onFirst().performClick()
        shows(backend.shop.product("p001").title)
    }
}
