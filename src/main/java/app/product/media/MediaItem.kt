/*
 * Sealed base for media entries, so a when over its subclasses can be exhaustive without an else
 * branch.
 */
package app.product.media

import app.analytics.adobe.AdobeAnalyticsAction

sealed class MediaItem {
    abstract val clickMeasurement: AdobeAnalyticsAction?
    abstract val imageUrl: String?
    abstract val contentDescription: String?
}
