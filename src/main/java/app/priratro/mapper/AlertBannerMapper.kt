/*
 * Maps an alert banner slot to an AlertBannerState by copying title and message text and turning
 * urgency into a style; no close handler is ever set.
 */
package app.priratro.mapper

import alertbanner.AlertBannerState
import alertbanner.AlertBannerStyle
import com.evsazo.sdui.client.model.AlertBannerSlot

class AlertBannerMapper {

    /**
     * The style names do not match the urgency names: WARNING becomes Info and ALERT becomes
     * Warning.
     */
    private fun mapUrgency(urgency: AlertBannerSlot.Urgency): AlertBannerStyle = when (urgency) {
        AlertBannerSlot.Urgency.INFO -> AlertBannerStyle.InfoLight
        AlertBannerSlot.Urgency.WARNING -> AlertBannerStyle.Info
        AlertBannerSlot.Urgency.ALERT -> AlertBannerStyle.Warning
    }

    fun map(slot: AlertBannerSlot): AlertBannerState = AlertBannerState(
        style = mapUrgency(slot.urgency),
        title = slot.title.text,
        message = slot.message.text,
        onCloseClicked = null,
    )

}
