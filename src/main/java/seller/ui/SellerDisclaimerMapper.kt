/*
 * Converts nullable SellerLinks into a SellerDisclaimerState and yields null when there are none.
 * The links' title serves as both the link text and the sheet header, and the text is wrapped as
 * HTML together with onLinkClick.
 */
package seller.ui

import app.styledtext.StyledText
import ui.state.SellerDisclaimerState
import ui.state.SellerDisclaimerState.BottomSheetState as SellerDisclaimerBottomSheetState
import app.seller.section.SellerLinks

class SellerDisclaimerMapper {
    fun map(
        sellerLinks: SellerLinks?,
        onLinkClick: (String) -> Unit
    ) = sellerLinks?.let { mapDisclaimer(it, onLinkClick) }

    private fun mapDisclaimer(
        sellerLinks: SellerLinks,
        onLinkClick: (String) -> Unit
    ) = SellerDisclaimerState(
        title = sellerLinks.title,
        bottomSheetState = SellerDisclaimerBottomSheetState(
            title = sellerLinks.title,
            text = StyledText.Html(sellerLinks.text, onLinkClick)
        )
    )
}
