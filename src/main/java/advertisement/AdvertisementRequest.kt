/*
 * Carries the ad fields a request needs, without the hook id.
 */
package advertisement

data class AdvertisementRequest(
  val adPositionId: String,
  val adUnitHierarchy: String,
  val adTargetingValues: Map<String, String>,
  val m2Id: String?,
)
