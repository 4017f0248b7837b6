/*
 * Maps a PromotionDialog to PromotionInfoPageState. Each link that is present becomes a
 * LinkTextState whose click passes that link's url to the shared onLinkClick, and a missing link
 * stays null.
 */
package app.promotion

import app.link.LinkTextState
import promotion.PromotionDialog

class PromotionInfoMapper {

    fun PromotionDialog.toPageState(
        onLinkClick: (String) -> Unit
    ): PromotionInfoPageState = PromotionInfoPageState(
        title = infoTitle,
        description = description,
        promotionLink = linkToAction?.mapLink(onLinkClick),
        termsLink = linkToTermsAndConditions?.mapLink(onLinkClick)
    )

    private fun PromotionDialog.Link.mapLink(
        onLinkClick: (String) -> Unit
    ): LinkTextState = LinkTextState(
        text = text,
        url = url,
        onClick = UrlClickAction(url, onLinkClick)
    )

    /**
     * As a data class, two actions built from the same url and callback compare equal.
     */
    data class UrlClickAction(val url: String, val onClick: (String) -> Unit) : () -> Unit {
        override fun invoke() = onClick(url)
    }

}
