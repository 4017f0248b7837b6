package delivery

import app.delivery.DeliveryContentData
import app.delivery.DeliveryData
import app.styledtext.StyledText
import ui.state.DeliveryState

class DeliveryStateMapper {

    private fun buildSheetState(
        delivery: DeliveryData,
        onUrlClick: UrlClick
    ): DeliveryState {
        return DeliveryState(
            descriptionState = buildSheetContent(delivery.description, onUrlClick),
            scarcity = delivery.scarcity,
            isSelect = delivery.isSelect
        )
    }

    private fun buildSheetContent(
        description: DeliveryContentData?,
        onUrlClick: UrlClick
    ): DeliveryState.DeliveryDescriptionState? {
        // A null description gives a null descriptionState, which hides the description row and
        // its sheet.
        return description?.let {
            DeliveryState.DeliveryDescriptionState(
                text = description.text,
                bottomSheetState = DeliveryState.DeliveryDescriptionState.DeliveryBottomSheetState(
                    title = description.title,
                    html = StyledText.Html2(description.html, onUrlClick)
                )
            )
        }
    }

    /**
     * Returns null when delivery is null or has nothing to show: no description, no scarcity, and
     * isSelect false.
     */
    fun toSheetState(
        delivery: DeliveryData?,
        onLinkClicked: UrlClick
    ): DeliveryState? {
        return delivery
            ?.takeIf { it.description != null || it.scarcity != null || it.isSelect }
            ?.let { buildSheetState(it, onLinkClicked) }
    }

}
