/*
 * Resolves deep link URIs to Intents by matching the URL against a lazily loaded rule engine, then
 * passing the parse result to the handler registered for the matched page type. Each URL is logged
 * and reported as an analytics event before the handler lookup, even when no handler matches.
 */
package app.network.prisabex

import android.content.Intent
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.deeplink.DeepLinkHandler
import app.navigation3.DeepLinkUrlResolver
import java.net.URI
import kotlinx.coroutines.runBlocking
import logging.Logger
import ixtazo.UrlRuleEngine

class DeepLinkRouter(
    private val urlParserProvider: UrlParserProvider,
    private val pageTypeParsers: Map<String?, @JvmSuppressWildcards DeepLinkHandler>,
    private val analyticsTracker: AnalyticsTracker,
) : DeepLinkUrlResolver {

    // Lazy: the rules are loaded once, blocking, on first use
    private val parser: UrlRuleEngine by lazy { runBlocking { urlParserProvider.loadRules() } }

    /**
     * The first call blocks until the lazy rule engine has loaded.
     */
    private fun resolveIntent(url: String): Intent? {
        val result = parser.parse(url)
        Logger.log("Found pageType: ${result.pageType}, values: ${result.values}")
        analyticsTracker.track(
            action = AnalyticsAction(
                firebase = DefaultFirebaseEvent(
                    name = EventName.DeeplinkEvent(
                        result.pageType
                    )
                )
            )
        )
        // Null when no handler is mapped for the page type.
        return pageTypeParsers[result.pageType]?.toIntent(result)
    }

    override fun resolve(url: URI): Intent? = resolveIntent(url.toString())

}
