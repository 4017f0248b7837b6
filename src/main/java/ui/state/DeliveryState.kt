/*
 * Delivery view state: an optional description, a nullable DeliveryInfo and a selection flag.
 */
package ui.state

import app.delivery.DeliveryInfo
import app.styledtext.StyledText

data class DeliveryState(
    val descriptionState: DescriptionState?,
    val scarcity: DeliveryInfo?,
    val isSelect: Boolean
) : ViewState() {

    /**
     * This nested type shadows the top-level ui.state.DescriptionState inside DeliveryState.
     */
    data class DescriptionState(
        val text: String,
        val bottomSheetState: DeliverBottomSheetState
    ) {

        data class DeliverBottomSheetState(
            val title: String,
            val text: StyledText
        )
    }

}
