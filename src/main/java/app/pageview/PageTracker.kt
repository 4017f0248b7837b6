/*
 * Turns a screen's page data into one ScreenView that holds an Adobe state, an Airship screen view
 * and a Firebase screen view, and passes it to the AnalyticsTracker. trackActivity and
 * trackFragment differ only in their defaults: every omitted argument is read by casting the
 * trackable to PageInfoProvider, so a trackable that does not implement it throws
 * ClassCastException unless all of those arguments are passed. Both run buildPageEvent and
 * buildPageSection, whose null results leave that part of the ScreenView null, then sendPageView.
 */
package app.pageview

import android.app.Activity
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.airship.AirshipScreenView
import app.analytics.firebase.FirebaseScreenView
import app.navigation6.NavigationContext
import app.navigation6.fromActivity
import app.navigation6.fromFragment
import app.navigation6.toAnalyticsParams

/**
 * Takes information from page objects (Fragments, Activities) and forwards the information
 * to the AnalyticsTracker for handling.
 */
class PageTracker(private val analyticsTracker: AnalyticsTracker) {

    private fun buildPageEvent(
        state: String?,
        contextDataAdobe: Map<String, String?>,
        navigationContext: NavigationContext
    ): AdobeAnalyticsState? {
        // A null state yields no Adobe part at all, so any entries in contextDataAdobe are dropped
        // with it.
        return state?.let {
            // Map plus keeps the right-hand value on duplicate keys, so a key produced by
            // pageParams overrides the same key from the caller's map.
            AdobeAnalyticsState(
                state = it,
                contextData = contextDataAdobe + pageParams(it).toAnalyticsParams(navigationContext)
            )
        }
    }

    private fun buildPageSection(
        airshipName: String?
    ): AirshipScreenView? {
        // A null airshipName leaves the Airship part of the ScreenView empty.
        return airshipName?.let { AirshipScreenView(name = it) }
    }

    private fun sendPageView(
        firebasePageEvent: FirebaseScreenView,
        adobePageEvent: AdobeAnalyticsState?,
        airshipPageEvent: AirshipScreenView?
    ) {
        // Only the Firebase part is always present; Adobe and Airship may each be null.
        analyticsTracker.track(
            ScreenView(
                adobe = adobePageEvent,
                airship = airshipPageEvent,
                firebase = firebasePageEvent
            )
        )
    }

    /**
     * This function will get the raw data and use a subtype of it to convert to events.
     */
    fun trackActivity(
        trackable: Activity,
        pageName: String,
        adobeState: String? = (trackable as PageInfoProvider).adobeState(),
        airshipScreen: String? = (trackable as PageInfoProvider).airshipName(),
        firebaseScreen: String? = (trackable as PageInfoProvider).firebaseName(),
        contextDataAdobe: Map<String, String?> =
            (trackable as PageInfoProvider).adobeContextData(),
        navigationContext: NavigationContext = trackable.fromActivity() ?: NavigationContext()
    ) {
        // When fromActivity returns null, the default is an empty NavigationContext, so the Adobe
        // params are still built.
        val event = buildPageEvent(adobeState, contextDataAdobe, navigationContext)
        val section = buildPageSection(airshipScreen)
        // pageName is always sent to Firebase, even when firebaseScreen is null.
        sendPageView(
            FirebaseScreenView(pageName, firebaseScreen), event, section
        )
    }

    /**
     * This function will get the raw data and use a subtype of it to convert to events.
     */
    fun trackFragment(
        trackable: Fragment,
        pageName: String,
        adobeState: String? = (trackable as PageInfoProvider).adobeState(),
        airshipScreen: String? = (trackable as PageInfoProvider).airshipName(),
        firebaseScreen: String? = (trackable as PageInfoProvider).firebaseName(),
        contextDataAdobe: Map<String, String?> =
            (trackable as PageInfoProvider).adobeContextData(),
        navigationContext: NavigationContext = trackable.fromFragment() ?: NavigationContext()
    ) {
        // Same flow as trackActivity, with the navigation context read through fromFragment
        // instead.
        val event = buildPageEvent(adobeState, contextDataAdobe, navigationContext)
        val section = buildPageSection(airshipScreen)
        sendPageView(
            FirebaseScreenView(pageName, firebaseScreen), event, section
        )
    }
}
