/*
 * Converts a title response into a TitleBlock. It flattens the nested rating, brand, tracking and
 * m2 objects with null-safe calls, so any missing parent leaves its fields null. It also picks a
 * size class from the title's length.
 */
package app.carousel

import app.condition.ConditionMapper
import com.evsazo.shop.product.detail.data.title.TitleBlockResponse

class TitleBlockMapper(
    private val conditionMapper: ConditionMapper
) {

    /**
     * The ranges are tested in order, so a length inside both gets LARGE, and a length inside
     * neither gets SMALL.
     */
    private fun titleSizeFor(text: String?): CarouselSize {
        return when {
            text?.length in CarouselRanges.getFirstRange() -> CarouselSize.LARGE
            text?.length in CarouselRanges.getSecondRange() -> CarouselSize.MEDIUM
            else -> CarouselSize.SMALL
        }
    }

    /**
     * A missing averageRating gives rating 0f rather than null, which makes TitleBlock.hasRating
     * false.
     */
    fun toTitleBlock(
        titleBlockResponse: TitleBlockResponse
    ): TitleBlock = TitleBlock(
        id = titleBlockResponse.id,
        rating = titleBlockResponse.averageRating?.rating ?: 0f,
        ratingLabel = titleBlockResponse.averageRating?.label,
        reviewCount = titleBlockResponse.averageRating?.count,
        title = titleBlockResponse.title,
        condition = conditionMapper.map(titleBlockResponse.condition),
        partyLabel = titleBlockResponse.brand?.label,
        partyId = titleBlockResponse.brand?.id,
        partyClickAnalyticsContext = titleBlockResponse.brand?.omnitureTracking?.contextDataNonNull,
        titleSize = titleSizeFor(titleBlockResponse.title),
        landingPageUrl = titleBlockResponse.brand?.landingPageUrl,
        m2IdBrand = titleBlockResponse.brand?.m2?.id,
        m2HookIdBrand = titleBlockResponse.brand?.m2?.productPartyHookId
    )

    companion object
}
