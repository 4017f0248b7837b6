/*
 * Holds a brand campaign's text, logo, image and link, with separate light and dark colour strings
 * for title, subtitle and background.
 */
package app.deals

data class HomeBrandCampaignComponent(
    val brandName: String,
    val logoUrl: String,
    val title: String,
    val titleColorLight: String,
    val titleColorDark: String,
    val subtitle: String,
    val subtitleColorLight: String,
    val subtitleColorDark: String,
    val backgroundColorLight: String,
    val backgroundColorDark: String,
    val imageUrl: String,
    val linkUrl: String,
    val promoCode: String?,
)
