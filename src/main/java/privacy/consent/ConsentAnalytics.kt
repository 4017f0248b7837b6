/*
 * Builds analytics event names for the consent popup and sends them through the injected tracker,
 * as Adobe actions for clicks or as a screen view for the popup itself. A mutable data-sharing
 * flag switches every event name and page type from the stepped popup prefix to a single
 * data-sharing prefix. It should be set before any tracking call. Most action methods send a
 * navigation click, a page type and the event name's page params. The link click sends only the
 * navigation click.
 */
package privacy.consent

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.consent.ConsentKey

class ConsentAnalytics(
    private val tracker: AnalyticsTracker
) {

    /**
     * Read by every name builder. It defaults to false, so calls made before setDataSharing
     * produce the stepped popup names.
     */
    private var dataSharing : Boolean = false

    fun setDataSharing(dataSharing: Boolean) {
        this.dataSharing = dataSharing
    }

    fun trackAcceptAll(isFirstStep: Boolean) {
        // Example: with dataSharing false and isFirstStep true the name is
        // "consent:popup:step1:accept-all". With dataSharing true it is
        // "consent-datasharing:accept-all".
        val eventName = buildEventName(stepName(isFirstStep), ACTION_ACCEPT_ALL)
        val data = mapOf(NAVIGATION_CLICK to eventName, PAGE_TYPE to pageName())
        val allData = data + eventName.pageParams()
        tracker.trackAction(AnalyticsAction(adobe = AdobeAnalyticsAction(eventName, allData)))
    }

    fun trackDeclined() {
        val eventName = buildEventName(":step1", ACTION_DECLINED)
        val data = mapOf(NAVIGATION_CLICK to eventName, PAGE_TYPE to pageName())
        val allData = data + eventName.pageParams()
        tracker.trackAction(AnalyticsAction(adobe = AdobeAnalyticsAction(eventName, allData)))
    }

    fun trackLinkClick(linkKey: String) {
        // An empty step and no action give just the prefix, such as "consent:popup". The link key
        // is appended after a colon inside the context data, and no event name or page params are
        // passed.
        val eventName = buildEventName("")
        tracker.trackAction(AnalyticsAction(
            adobe = AdobeAnalyticsAction(
                contextData = mapOf(NAVIGATION_CLICK to "$eventName:$linkKey")
            )
        ))
    }

    fun trackSave(consentPreferences: Map<ConsentKey, Boolean>) {
        val eventName = buildEventName(":step2", ACTION_SAVE)
        // Save also records each preference, such as "A=yes|B=no", in the map's iteration order.
        val data = mapOf(
            NAVIGATION_CLICK to eventName,
            PAGE_TYPE to pageName(),
            CONSENT_POPUP_CHOICES to consentPreferences.formatChoices()
        )
        val allData = data + eventName.pageParams()
        tracker.trackAction(AnalyticsAction(adobe = AdobeAnalyticsAction(eventName, allData)))
    }

    fun trackConfigure() {
        val eventName = buildEventName(":step1", ACTION_CONFIGURE)
        val data = mapOf(NAVIGATION_CLICK to eventName, PAGE_TYPE to pageName())
        val allData = data + eventName.pageParams()
        tracker.trackAction(AnalyticsAction(adobe = AdobeAnalyticsAction(eventName, allData)))
    }

    fun trackPopupView() {
        // The popup is tracked as a screen state rather than an action, and carries only the page
        // params.
        val eventName = buildEventName("")
        tracker.trackScreenView(ScreenView(adobe = AdobeAnalyticsState(
            state = eventName,
            contextData = eventName.pageParams()
        )))
    }

    // Data sharing events ignore the step but still carry the action suffix.
    private fun buildEventName(step: String, action: String? = null): String =
        (if (dataSharing) POPUP_DATA_SHARING
        else "$POPUP_BASE$step") + if (action != null) ":$action" else ""

    private fun pageName(): String = if (dataSharing) POPUP_DATA_SHARING else POPUP_BASE

    /**
     * Data sharing has no step, so accept-all names match the other data-sharing names.
     */
    private fun stepName(isFirst: Boolean) = when {
        dataSharing -> ""
        isFirst -> ":$STEP_1"
        else -> ":$STEP_2"
    }

    companion object {
        private const val POPUP_BASE = "consent:popup"
        private const val POPUP_DATA_SHARING = "consent-datasharing"

        private const val STEP_1 = "step1"
        private const val STEP_2 = "step2"

        private const val ACTION_ACCEPT_ALL = "accept-all"
        private const val ACTION_CONFIGURE = "configure"
        private const val ACTION_DECLINED = "declined"
        private const val ACTION_SAVE = "save"

        private const val NAVIGATION_CLICK = "navigationClick"
        private const val PAGE_TYPE = "pageType"
        private const val CONSENT_POPUP_CHOICES =  "consentPopupChoices"
    }

    /**
     * An empty map yields an empty string.
     */
    private fun Map<ConsentKey, Boolean>.formatChoices(): String = this.entries.joinToString("|") { (name, value) ->
        val choice = if (value) "yes" else "no"
        "$name=$choice"
    }
}
