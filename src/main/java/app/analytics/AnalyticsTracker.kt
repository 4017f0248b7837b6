/*
 * Every default member forwards to dispatch or trackScreenView, so an implementation that supplies
 * the three abstract members gets the rest unchanged.
 */
package app.analytics

/**
 * Sends the app's analytics actions and screen views to every tracking backend.
 */
interface AnalyticsTracker {
    suspend fun resetAppsFlyer()
    fun dispatch(action: AnalyticsAction)
    fun trackScreenView(screenView: ScreenView)

    /**
     * track and trackAction are aliases of dispatch, so callers may use any of the three and reach
     * the same backends.
     */
    fun track(action: AnalyticsAction) = dispatch(action)
    fun trackAction(action: AnalyticsAction) = dispatch(action)
    fun track(screenView: ScreenView) = trackScreenView(screenView)
    fun trackScreen(screenView: ScreenView) = trackScreenView(screenView)
    /**
     * Each widget helper wraps a fixed event name in an AnalyticsAction that carries only its
     * Adobe part, and dispatches it.
     */
    fun trackWidgetRefresh() = dispatch(AnalyticsAction(adobe = app.analytics.adobe.AdobeAnalyticsAction(name = "day-deal-widget-refresh")))
    fun trackWidgetDeleted() = dispatch(AnalyticsAction(adobe = app.analytics.adobe.AdobeAnalyticsAction(name = "day-deal-widget-deleted")))
    fun trackWidgetEnabled() = dispatch(AnalyticsAction(adobe = app.analytics.adobe.AdobeAnalyticsAction(name = "search-widget-enabled")))
    fun trackWidgetDisabled() = dispatch(AnalyticsAction(adobe = app.analytics.adobe.AdobeAnalyticsAction(name = "search-widget-disabled")))
}
