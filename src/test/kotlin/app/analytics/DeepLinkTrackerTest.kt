/*
 * Checks that tracking a VIEW intent records one "appLaunch" action marked as a deep link and
 * carrying the referrer code from the link's query.
 */
package app.analytics

import android.content.Intent
import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import referrer2.ReferrerCodeParser
import referrer2.ReferrerResolver
import referrer2.ReferringDomainParser
import remoteconfig.RemoteConfigRepository

/** A launch from a link is attributed to the link's referrer code. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTrackerTest {
    @Test
    fun launchFromLinkCarriesItsReferrer() {
        val tracker = TrackingRecorder()
        // Same list as tracker.actions, read after tracking.
        val launches = tracker.actions
        // The referring-domain parser reads from Firebase remote config.
        val referrers = ReferrerResolver(ReferrerCodeParser(), ReferringDomainParser(RemoteConfigRepository(FirebaseRemoteConfig.getInstance())))

        DeepLinkTracker(tracker, referrers).track(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/nl/nl/p/coffee-beans/p001/?Referrer=tdr8812x"))
        )

        val launch = launches.single().adobe!!
        assertEquals("appLaunch", launch.name)
        assertEquals("deeplink", launch.contextData["entryType"])
        // The full code is the Referrer query value "tdr8812x"; the short code "TDR" is what the
        // resolver derives from it.
        assertEquals("tdr8812x" to "TDR", launch.contextData["referrerCodeFull"] to launch.contextData["referrerCode"])
    }
}
