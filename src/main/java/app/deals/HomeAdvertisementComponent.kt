/*
 * Describes one home-screen ad slot with its unit path and targeting key-value pairs.
 */
package app.deals

data class HomeAdvertisementComponent(
    val adPositionId: String,
    val adUnitHierarchy: String,
    val adTargetingValues: Map<String, String>,
    val m2Id: String?,
    val m2HookId: String?,
) : HomeComponent()
