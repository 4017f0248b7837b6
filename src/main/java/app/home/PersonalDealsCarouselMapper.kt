/*
 * Builds the personal-deals carousel the same way as the other personalised carousels: title,
 * action and promo code are copied, products are converted one by one, and personalisation is
 * derived from session and consent.
 */
package app.home

import app.consent.Consent
import app.deals.HomePersonalDealsCarouselComponent
import app.campaign.mapper.CampaignProductMapper
import app.session.Session
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomePersonalDealsCarouselResponse

class PersonalDealsCarouselMapper(
    private val featureFlags: FeatureFlags,
    private val productMapper: CampaignProductMapper
) {
    private fun isM2InViewEnabled(): Boolean = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    fun map(
        response: HomePersonalDealsCarouselResponse,
        consentData: Consent,
        session: Session,
        isEligibleForAgeVerification: Boolean
    ): HomePersonalDealsCarouselComponent = with(response.data) {
        // isPersonalized is true only when the session is logged in and consent grants data usage;
        // if either is missing it is false.
        HomePersonalDealsCarouselComponent(
            title = title,
            action = action,
            promoCode = promoCode,
            isPersonalized = session.isLoggedIn && consentData.isDataUsageGranted,
            products = products.map {
                // Each product gets the current M2 flag value and the age-verification eligibility
                // passed down from the component mapper.
                productMapper.toCampaignProduct(it, isM2InViewEnabled(), false, isEligibleForAgeVerification, true)
            }
        )
    }
}
