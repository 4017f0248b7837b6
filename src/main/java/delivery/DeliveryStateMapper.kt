/*
 * Converts optional DeliveryData into the DeliveryState that Delivery renders. toSheetState is the
 * only public entry. It filters out data with nothing to show, then buildSheetState copies
 * scarcity and isSelect, and buildSheetContent wraps the description into a DescriptionState whose
 * sheet text is HTML styled text carrying the link callback.
 */
package delivery

import app.delivery.DeliveryContentData
import app.delivery.DeliveryData
import app.styledtext.StyledText
import ui.state.DeliveryState

class DeliveryStateMapper {

    private fun buildSheetState(
        delivery: DeliveryData,
        onUrlClick: (String) -> Unit
    ): DeliveryState {
        return DeliveryState(
            descriptionState = buildSheetContent(delivery.description, onUrlClick),
            scarcity = delivery.scarcity,
            isSelect = delivery.isSelect
        )
    }

    private fun buildSheetContent(
        description: DeliveryContentData?,
        onUrlClick: (String) -> Unit
    ): DeliveryState.DescriptionState? {
        // A null description yields a null DescriptionState, so Delivery omits the description row
        // and sheet entirely.
        return description?.let {
            DeliveryState.DescriptionState(
                text = description.text,
                bottomSheetState = DeliveryState.DescriptionState.DeliverBottomSheetState(
                    title = description.title,
                    text = StyledText.Html(description.html, onUrlClick)
                )
            )
        }
    }

    fun toSheetState(
        delivery: DeliveryData?,
        onLinkClicked: (String) -> Unit
    ): DeliveryState? {
        // Example: description null, scarcity null and isSelect false gives null here, so the
        // caller receives no state at all instead of an empty one.
        return delivery
            ?.takeIf { it.description != null || it.scarcity != null || it.isSelect }
            ?.let { buildSheetState(it, onLinkClicked) }
    }

}
