/*
 * A feed item for a captioned look image, with optional click measurement and nullable m2Id and
 * m2ClickHookId.
 */
package app.feed.section

import app.analytics.adobe.AdobeAnalyticsAction

data class LookCard(
  val caption: String,
  val clickMeasurement: AdobeAnalyticsAction?,
  val imageUrl: String,
  val lookId: String,
  val m2ClickHookId: String?,
  val m2Id: String?
) : SectionItem()
