/*
 * Builds the top-picks carousel from the response data, converting each product through the
 * campaign product mapper with the current M2 flag and the age-verification eligibility supplied
 * by the caller.
 */
package app.home

import app.consent.Consent
import app.deals.HomeTopPicksForYouCarouselComponent
import app.campaign.mapper.CampaignProductMapper
import app.session.Session
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeTopPicksForYouCarouselResponse

class TopPicksCarouselMapper(
    private val featureFlags: FeatureFlags,
    private val productMapper: CampaignProductMapper
) {

    private fun isM2InViewEnabled(): Boolean = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    fun map(
        response: HomeTopPicksForYouCarouselResponse,
        consentData: Consent,
        session: Session,
        isEligibleForAgeVerification: Boolean
    ): HomeTopPicksForYouCarouselComponent = with(response.data) {
        // Personalisation requires both a logged-in session and granted data usage; title, action
        // and promo code are copied unchanged.
        HomeTopPicksForYouCarouselComponent(
            title = title,
            action = action,
            promoCode = promoCode,
            isPersonalized = session.isLoggedIn && consentData.isDataUsageGranted,
            products = products.map {
                // Products keep the response order; an empty product list gives an empty carousel
                // with no flag lookups.
                productMapper.toCampaignProduct(
                    it,
                    isM2InViewEnabled(),
                    false,
                    isEligibleForAgeVerification,
                    true
                )
            }
        )
    }
}
