/*
 * Maps an ad component to a request, copying every field except m2HookId.
 */
package advertisement

fun AdvertisementComponent.toAdvertisementRequest(): AdvertisementRequest =
  AdvertisementRequest(
    adPositionId = adPositionId,
    adUnitHierarchy = adUnitHierarchy,
    adTargetingValues = adTargetingValues,
    m2Id = m2Id,
  )
