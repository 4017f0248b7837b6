/*
 * Converts an advertisement slot and an optional event into an AdvertisementRequest; each
 * targeting value list becomes one comma-joined string, so [a, b] becomes "a,b".
 */
package app.priratro.mapper

import advertisement.AdvertisementRequest
import com.evsazo.sdui.client.model.AdvertisementSlot
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.M2InViewAction

class AdvertisementMapper() {
    fun toAdvertisementInfo(slot: AdvertisementSlot, event: Event?): AdvertisementRequest =
        AdvertisementRequest(
            adPositionId = slot.advertisement.positionId,
            adUnitHierarchy = slot.advertisement.unitHierarchy ?: "",
            adTargetingValues = slot.advertisement.targetingValues.mapValues { it.value.joinToString(",") },
            m2Id = event?.actions?.firstOrNull { it is M2InViewAction }?.let {
                (it as M2InViewAction).m2Id
            }
        )
}
