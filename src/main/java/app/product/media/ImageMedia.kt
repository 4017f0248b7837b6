/*
 * Image-only MediaItem whose imageUrl is non-null, narrowing the parent's nullable imageUrl
 * property.
 */
package app.product.media

import app.analytics.adobe.AdobeAnalyticsAction

data class ImageMedia(
    override val clickMeasurement: AdobeAnalyticsAction?,
    override val imageUrl: String,
    override val contentDescription: String? = null
) : MediaItem()
