package app.analytics

/** Shared by the tests: analytics go nowhere. */
val noTracking = object : AnalyticsTracker {
    override suspend fun resetAppsFlyer() = Unit
    override fun dispatch(action: AnalyticsAction) = Unit
    override fun trackScreenView(screenView: ScreenView) = Unit
}

/** Keeps what is tracked, for the tests that read it. */
class TrackingRecorder : AnalyticsTracker {
    val actions = mutableListOf<AnalyticsAction>()
    val screenViews = mutableListOf<ScreenView>()
    override suspend fun resetAppsFlyer() = Unit
    override fun dispatch(action: AnalyticsAction) { actions += action }
    override fun trackScreenView(screenView: ScreenView) { screenViews += screenView }
}
