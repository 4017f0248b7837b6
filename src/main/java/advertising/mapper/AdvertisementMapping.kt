package advertising.mapper

import advertisement.AdvertisementComponent
import com.evsazo.shop.advertising.data.response.AdvertisementResponse

/**
 * agentId and displayAdHookId are null whenever m2 is null.
 */
internal fun AdvertisementResponse.toAdvertisementModel() =
    AdvertisementComponent(
        adPositionId = adPositionId,
        adUnitHierarchy = adUnitHierarchy,
        adTargetingValues = adTargetingValues,
        agentId = m2?.id,
        displayAdHookId = m2?.displayAdHookId
    )

internal fun List<AdvertisementResponse>.toAdvertisementModels() = map { it.toAdvertisementModel() }
