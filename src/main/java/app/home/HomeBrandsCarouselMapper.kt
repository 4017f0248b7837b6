/*
 * Maps a brands carousel response to a component that keeps the response title and one Brand2 per
 * brand, in order.
 */
package app.home

import app.brands.Brand2
import app.deals.HomeBrandsCarouselComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeBrandsCarouselResponse

class HomeBrandsCarouselMapper(
    private val featureFlags: FeatureFlags
) {
    private fun isM2InViewHome() = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    /**
     * Position is one-based, so the third brand (index 2) gets "main_870_3". Products stay empty,
     * the M2 id is kept only when M2_IN_VIEW_HOME is on, and the hook id is copied whenever an M2
     * object exists.
     */
    fun map(response: HomeBrandsCarouselResponse) = HomeBrandsCarouselComponent(
        title = response.data.title,
        brands = response.data.brands
            .mapIndexed { index, brand ->
                Brand2(
                    id = brand.id,
                    name = brand.name,
                    iconUrl = brand.imageUrl,
                    position = "main_870_${index + 1}",
                    products = emptyList(),
                    landingPageUrl = brand.landingPageUrl,
                    m2 = brand.m2?.id?.takeIf { isM2InViewHome() },
                    hookId = brand.m2?.brandCarouselHookId,
                )
            }
    )

    companion object
}
