/*
 * Holds one brand selling point: texts, optional image, id and click action.
 */
package brand.usp.model

import app.analytics.adobe.AdobeAnalyticsAction

data class BrandUsp(
  val m2Id: String?,
  val title: String,
  val subtitle: String,
  val imageUrl: String?,
  val onClick: AdobeAnalyticsAction?
)
