/*
 * Pairs a plain title string with a StyledText description in one immutable value.
 */
package app.seller

import app.styledtext.StyledText

data class SellerBottomSheetState(
    val title: String,
    val description: StyledText
)
