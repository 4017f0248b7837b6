/*
 * Turns a banner carousel response into a carousel component, with one Banner2 per response banner
 * in the same order and a size picked from the form factor string. The M2 id is passed on only
 * when the M2_IN_VIEW_HOME flag is on, while the M2 hook id is copied whenever an M2 object
 * exists.
 */
package app.home

import app.deals.HomeBannerCarouselComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeBannerCarouselResponse

class HomeBannerCarouselMapper(
    private val featureFlags: FeatureFlags,
) {

    private fun HomeBannerCarouselResponse.mapBanners(): List<HomeBannerCarouselComponent.Banner2> {
        return data.banners.map {
            it.run {
                // The flag is read inside takeIf, so it is checked once per banner that has an M2
                // id.
                HomeBannerCarouselComponent.Banner2(
                    text = text,
                    textColor = textColor,
                    imageUrl = imageUrl,
                    url = absoluteUrl,
                    promoCode = promoCode,
                    m2Id = m2?.id?.takeIf { isM2InViewHome() },
                    m2HookId = m2?.bannerHookId,
                )
            }
        }
    }

    private fun HomeBannerCarouselResponse.mapBannerSize(): HomeBannerCarouselComponent.FormFactor {
        // Matching ignores case, so "Large" also gives LARGE; every other value falls back to
        // SMALL.
        return when (data.formFactor.lowercase()) {
            "large" -> HomeBannerCarouselComponent.FormFactor.LARGE
            else -> HomeBannerCarouselComponent.FormFactor.SMALL
        }
    }

    private fun isM2InViewHome() = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    fun map(response: HomeBannerCarouselResponse) = HomeBannerCarouselComponent(
        banners = response.mapBanners(),
        formFactor = response.mapBannerSize(),
    )
}
