/*
 * Holds an ad slot's position, unit hierarchy, targeting values and optional ids.
 */
package advertisement

data class AdvertisementComponent(
  val adPositionId: String,
  val adUnitHierarchy: String,
  val adTargetingValues: Map<String, String>,
  val m2Id: String?,
  val m2HookId: String?,
)
