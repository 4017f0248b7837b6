/*
 * A card link holding both a custom URL and a retail action id with its text.
 */
package campaign

data class PromotionCardLinkData(
    val customLink: CustomLink,
    val retailActionLink: RetailActionLink
) {
    data class CustomLink(
        val url: String
    )

    data class RetailActionLink(
        val actionId: Int,
        val text: String
    )
}
