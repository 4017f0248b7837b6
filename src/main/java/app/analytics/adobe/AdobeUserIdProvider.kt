package app.analytics.adobe

/**
 * The Adobe visitor id the web-shop links carry (uaid).
 */
interface AdobeUserIdProvider {
    fun visitorId(): String
}
