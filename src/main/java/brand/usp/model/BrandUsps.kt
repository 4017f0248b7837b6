/*
 * Groups titled brand selling points with an optional action for viewing them.
 */
package brand.usp.model

import app.analytics.adobe.AdobeAnalyticsAction

data class BrandUsps(
  val m2Id: String?,
  val title: String,
  val usps: List<BrandUsp>,
  val onView: AdobeAnalyticsAction?
)
