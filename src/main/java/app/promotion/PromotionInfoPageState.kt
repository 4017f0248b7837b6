/*
 * Holds the optional content for PromotionInfoPage, and a null value hides that element.
 */
package app.promotion

import app.link.LinkTextState

data class PromotionInfoPageState(
    val title: String?,
    val description: String?,
    val promotionLink: LinkTextState?,
    val termsLink: LinkTextState?
)
