package app.priratro.mapper

import alertbanner.AlertBannerState
import alertbanner.AlertBannerType
import com.evsazo.sdui.client.model.AlertBannerSlot

class AlertBannerMapper {

    /**
     * Each urgency maps one level down: INFO to InfoLight, WARNING to Info, ALERT to Warning.
     */
    private fun mapUrgency(urgency: AlertBannerSlot.Urgency): AlertBannerType = when (urgency) {
        AlertBannerSlot.Urgency.INFO -> AlertBannerType.InfoLight
        AlertBannerSlot.Urgency.WARNING -> AlertBannerType.Info
        AlertBannerSlot.Urgency.ALERT -> AlertBannerType.Warning
    }

    fun map(slot: AlertBannerSlot): AlertBannerState = AlertBannerState(
        type = mapUrgency(slot.urgency),
        title = slot.title.text,
        description = slot.message.text,
        linkText = null,
    )

}
