/*
 * Holds one title block's brand, rating, condition and title fields with a display size.
 */
package app.carousel

import app.condition.Condition

data class TitleBlock(
    val id: String,
    val rating: Float,
    val ratingLabel: String?,
    val reviewCount: Int?,
    val partyLabel: String?,
    val title: String?,
    val condition: Condition?,
    val titleSize: CarouselSize,
    val partyId: String?,
    val partyClickAnalyticsContext: Map<String, String>?,
    val landingPageUrl: String?,
    val m2IdBrand: String?,
    val m2HookIdBrand: String?
){
    /**
     * False for a true zero rating and for a missing one alike.
     */
    val hasRating = rating != (0f)
}
