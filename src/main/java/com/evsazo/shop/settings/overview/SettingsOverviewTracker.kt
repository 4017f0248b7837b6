/*
 * Builds analytics actions for the account overview screen and passes them to the injected
 * AnalyticsTracker. Each action pairs an Adobe action with a Firebase event. Menu items supply
 * their own names, and the select header has two fixed-name variants.
 */
package com.evsazo.shop.settings.overview

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.pageParams
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName

class SettingsOverviewTracker(private val tracker: AnalyticsTracker) {

    fun trackAction(item: SettingsOverviewItem) {
        // Items whose analyticsData is null are skipped without any tracking.
        item.analyticsData?.let {
            val action = AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = it.adobePageName,
                    contextData = pageParams(pageName = "Account") + ("navClick" to it.adobeClickEvent)
                ),
                firebase = DefaultFirebaseEvent(name = it.firebaseEventName)
            )

            tracker.track(action)
        }
    }

    fun trackSelectHeaderSelected() {
        val action = AnalyticsAction(
            adobe = AdobeAnalyticsAction(
                name = "select-header",
                contextData = pageParams(pageName = "Account") + ("navClick" to "account:my-select-header")
            ),
            firebase = DefaultFirebaseEvent(
                name = EventName.AccountMySelectHeaderEvent,
            )
        )

        tracker.track(action)
    }

    /**
     * The caller's map is used as the whole context, with no page params or navClick added, and it
     * goes with a different Firebase event than trackSelectHeaderSelected.
     */
    fun trackSelectHeaderWithContext(actionAnalyticsContext: Map<String, String>) {
        val action = AnalyticsAction(
            adobe = AdobeAnalyticsAction(
                name = "select-header",
                contextData = actionAnalyticsContext
            ),
            firebase = DefaultFirebaseEvent(
                name = EventName.AccountSelectHeaderEvent,
            )
        )

        tracker.track(action)
    }
}
