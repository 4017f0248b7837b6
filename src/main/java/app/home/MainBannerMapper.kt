/*
 * Builds the main banner component from the response data, adding the session's user name to the
 * welcome message and exposing the M2 id only while the M2_IN_VIEW_HOME feature is enabled.
 */
package app.home

import app.deals.HomeMainBannerComponent
import app.session.Session
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeMainBannerResponse

class MainBannerMapper(
    private val featureFlags: FeatureFlags
) {

    private fun isM2InViewEnabled(): Boolean = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    /**
     * Appends a space and the login name only when the session is logged in and a name exists;
     * otherwise the text comes back unchanged, so "Hello" with name N becomes "Hello N".
     */
    private fun String.appendUserName(session: Session) =
        session.takeIf { it.isLoggedIn }?.login?.name?.let { "$this $it" } ?: this

    /**
     * m2Id is gated by the flag, read on each call, while m2HookId passes through whenever m2 is
     * present, so a hook id can exist without an id.
     */
    fun map(response: HomeMainBannerResponse, session: Session): HomeMainBannerComponent = with(response.data) {
        HomeMainBannerComponent(
            title = title,
            subtitle = subtitle,
            welcomeMessage = welcomeMessage.appendUserName(session),
            imageUrl = imageUrl,
            url = url,
            promoCode = promoCode,
            titleColor = titleColor,
            subtitleColor = subtitleColor,
            backgroundColor = backgroundColor,
            m2Id = m2?.id?.takeIf { isM2InViewEnabled() },
            m2HookId = m2?.mainBannerHookId
        )
    }
}
