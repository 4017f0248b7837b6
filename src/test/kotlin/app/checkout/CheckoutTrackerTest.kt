package app.checkout

import android.os.Looper
import app.di2.member
import com.appsflyer.AppsFlyerLib
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A purchase the checkout completes reaches AppsFlyer as a purchase, through the tracker the start-up starts. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTrackerTest {

    @Test
    fun aCompletedPurchaseReachesAppsFlyer() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent()
        shadowOf(Looper.getMainLooper()).idle()
        // AppsFlyer tracks as after the user's consent.
        AppsFlyerLib.getInstance().apply { start(app); stop(false, app) }

        member<CheckoutStateMachine>(component, "checkoutStateMachine").onPurchaseCompleted()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AppsFlyerLib.getInstance().events.any { it.first == "af_purchase" })
    }
}
