/*
 * Video MediaItem that keeps a non-null preview imageUrl beside its videoUrl and adds an optional
 * viewMeasurement action separate from clickMeasurement.
 */
package app.product.media

import app.analytics.adobe.AdobeAnalyticsAction

data class VideoMedia(
    override val clickMeasurement: AdobeAnalyticsAction?,
    override val imageUrl: String,
    override val contentDescription: String? = null,
    val videoUrl: String,
    val m2Id: String? = null,
    val hookId: String? = null,
    val viewMeasurement: AdobeAnalyticsAction? = null
) : MediaItem()
