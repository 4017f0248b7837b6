/*
 * Converts advertisement responses into AdvertisementComponent values, one per response, copying
 * the position, hierarchy and targeting fields and taking m2Id and m2HookId from m2 only when m2
 * is present, else null.
 */
package advertising.mapper

import advertisement.AdvertisementComponent
import com.evsazo.shop.advertising.data.response.AdvertisementResponse

internal fun AdvertisementResponse.toAdvertisementModel() =
    AdvertisementComponent(
        adPositionId = adPositionId,
        adUnitHierarchy = adUnitHierarchy,
        adTargetingValues = adTargetingValues,
        m2Id = m2?.id,
        m2HookId = m2?.displayAdHookId
    )

internal fun List<AdvertisementResponse>.toAdvertisementModels() = map { it.toAdvertisementModel() }
