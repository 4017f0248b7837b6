package app.consent.model

import app.analytics.adobe.AdobeAnalyticsState

/** The return-policy consent page for the basket's products. */
data class ConsentPage(
    val acceptButton: ConsentButton,
    val denyButton: ConsentButton,
    val description: String,
    val products: List<ConsentProduct>,
    val title: String,
    val pageAnalytics: AdobeAnalyticsState?,
) {
    /** The page asks for a consent only when some basket product needs one. */
    fun hasPendingConsents(): Boolean = products.isNotEmpty()
}
