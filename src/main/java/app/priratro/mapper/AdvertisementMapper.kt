package app.priratro.mapper

import advertisement.AdvertisementRequest
import com.evsazo.sdui.client.model.AdvertisementSlot
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.M2InViewAction

class AdvertisementMapper() {
    fun toAdvertisementInfo(slot: AdvertisementSlot, event: Event?): AdvertisementRequest =
        AdvertisementRequest(
            positionId = slot.advertisement.positionId,
            unitHierarchy = slot.advertisement.unitHierarchy ?: "",
            targetingValues = slot.advertisement.targetingValues,
            m2id = event?.actions?.firstOrNull { it is M2InViewAction }?.let {
                (it as M2InViewAction).m2Id
            }
        )
}
