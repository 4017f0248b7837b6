/*
 * Pairs a disclaimer title with the bottom sheet's title and styled body text.
 */
package ui.state

import app.styledtext.StyledText

data class SellerDisclaimerState(
    val title: String,
    val bottomSheetState: BottomSheetState,
) : ViewState() {

    data class BottomSheetState(
        val title: String,
        val text: StyledText,
    )
}
