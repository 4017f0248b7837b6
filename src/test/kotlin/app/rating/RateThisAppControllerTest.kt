/*
 * Checks that the rating prompt counts launches across separate controller instances that share
 * one preference store, as across app restarts. It asks for a review only on the 69th launch, and
 * only once.
 */
package app.rating

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesStore

@RunWith(RobolectricTestRunner::class)
class RateThisAppControllerTest {

    @Test
    fun theReviewIsAskedForOnceAtTheSixtyNinthLaunch() {
        // Mode 0 is MODE_PRIVATE; every controller below reads and writes this same store.
        val prefs = SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("rate_this_app", 0))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var requests = 0
        val prompter = object : RatingPrompter {
            override fun requestReview(activity: Activity, callbacks: RatingCallbacks) {
                requests++
            }
        }

        // Launches 1 to 68 each use a fresh controller with one launch and one resume, and none
        // may prompt.
        repeat(68) { RateThisAppController(prefs, false, prompter).apply { onAppLaunch(); onActivityResumed(activity) } }
        assertEquals(0, requests)

        val controller = RateThisAppController(prefs, false, prompter)
        controller.onAppLaunch()
        controller.onActivityResumed(activity)
        // A second resume within the same launch must not prompt again, so the count stays at 1.
        controller.onActivityResumed(activity)
        assertEquals(1, requests)
    }
}
