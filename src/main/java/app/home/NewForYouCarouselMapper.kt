/*
 * Builds the new-for-you carousel from the response data, converting each product through the
 * shared campaign product mapper. The carousel is marked personalised only for logged-in users who
 * granted data usage.
 */
package app.home

import app.consent.Consent
import app.deals.HomeNewForYouCarouselComponent
import app.campaign.mapper.CampaignProductMapper
import app.session.Session
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeNewForYouCarouselResponse

class NewForYouCarouselMapper(
    private val featureFlags: FeatureFlags,
    private val productMapper: CampaignProductMapper
) {
    private fun isM2InViewEnabled(): Boolean = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    fun map(
        response: HomeNewForYouCarouselResponse,
        consentData: Consent,
        session: Session,
        isEligibleForAgeVerification: Boolean
    ): HomeNewForYouCarouselComponent {

        return with(response.data) {
            // isPersonalized needs both conditions: a logged-in session without data-usage consent
            // yields false, as does consent without a login.
            HomeNewForYouCarouselComponent(
                title = title,
                action = action,
                promoCode = promoCode,
                isPersonalized = session.isLoggedIn && consentData.isDataUsageGranted,
                products = products.map {
                    // The M2 flag is read again for each product, and the fixed false and true
                    // arguments match those used by the other personalised carousels; products
                    // keep the response order.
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
}
