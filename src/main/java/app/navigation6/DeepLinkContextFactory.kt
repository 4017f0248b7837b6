/*
 * Builds a NavigationContext from a deep-link URI's query parameters, a referrer resolved from the
 * URI and intent, and whether the optional intent is a VIEW intent carrying data.
 */
package app.navigation6

import android.content.Intent
import app.url.getQueryParams
import referrer2.ReferrerResolver
import java.net.URI

class DeepLinkContextFactory(private val referrerFactory: ReferrerResolver) {

    fun parse(uri: URI, intent: Intent?): NavigationContext {
        val params = uri.getQueryParams()

        // A missing query parameter leaves its field null, and origin, searchType and the
        // analytics map keep their defaults.
        val promoCode = params["promo"]
        val m2HookId = params["bltgh"]
        val extraTestValues = params["ab_test_app"]
        val referrer = referrerFactory.resolveUrl(uri.toString(), intent)

        // False for a null intent; an ACTION_VIEW intent whose data is null also gives false.
        val openedFromDeepLink = intent != null &&
            intent.action == Intent.ACTION_VIEW &&
            intent.data != null

        return NavigationContext(
            promoCode = promoCode,
            referrer = referrer,
            m2HookId = m2HookId,
            extraTestValues = extraTestValues,
            openedFromDeepLink = openedFromDeepLink,
        )
    }

    companion object
}
