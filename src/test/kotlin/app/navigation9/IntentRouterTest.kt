package app.navigation9

import android.content.Intent
import android.os.Looper
import app.fragment.MainTab
import app.main.MainResourceIds
import backend.Backend
import com.evsazo.shop.basket2.ui.BasketFragment
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.reviews.write.ui.WriteReviewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 110: the main shell's intent router opens each action's destination (a tab's screen, another activity), and an
 * action missing its required extra fails as the router requires.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IntentRouterTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun actionsOpenTheirDestinations() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val router = activity.intentRouter

        router.openInAppBrowser(Intent("ACTION_GO_TO_BASKET"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainTab.BASKET.menuItemId, activity.findViewById<BottomNavigationView>(MainResourceIds.mainToolbarId)!!.selectedItemId)
        val basketTab = activity.supportFragmentManager.findFragmentByTag(MainTab.BASKET.parentTag)!!.childFragmentManager
        assertTrue(basketTab.fragments.any { it is BasketFragment })

        router.openInAppBrowser(Intent("ACTION_GO_TO_WRITE_REVIEW").putExtra("ARG_PRODUCT_ID", "p001"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WriteReviewActivity::class.java.name, started.component?.className)
        assertEquals("p001", started.getStringExtra("ARG_PRODUCT_ID"))

        assertThrows(IllegalArgumentException::class.java) { router.openInAppBrowser(Intent("ACTION_GO_TO_WRITE_REVIEW")) }
    }
}
