package app.analytics.adobe

class AdobeVisitorIdProvider(private val adobeAnalytics: AdobeAnalytics) : AdobeUserIdProvider {
    /**
     * Each call reads the visitor ID from AdobeAnalytics again, and nothing is cached here; empty
     * until Adobe has set one.
     */
    override fun visitorId(): String = adobeAnalytics.visitorId.orEmpty()
}
