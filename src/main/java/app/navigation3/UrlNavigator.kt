/*
 * Turns a URL string into an Android Intent for navigation, or null when nothing should open.
 * createIntentForUrl first repairs the string with fixIllegalUri, appends optional query
 * parameters, then tests scheme and host in a fixed order and stops at the first branch that
 * applies. App-scheme results that come back as a URL go through createIntentForUrl again, with
 * the allow-list enforced. Webshop URLs either get the external-browser action, when
 * SupportedBolUrls matches them, or open in WebViewActivity with a navigation context attached.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.domains.UriFilter
import logging.Logger
import app.navigation6.DeepLinkContextFactory
import app.navigation6.addToIntent
import app.settings.RemoteSettings
import app.url.UrlParser
import app.url.isAppScheme
import app.url.isWebshopHost
import app.url.isWebshopTestHost
import app.url.isIntentScheme
import app.url.isTelScheme
import app.url.isWebScheme
import app.url.toUriOrNull
import com.evsazo.shop.web.ui.WebViewActivity
import java.net.URI

internal class UrlNavigator(
    private val webShopHost: String,
    private val remoteSettings: RemoteSettings,
    private val navigationContextFactory: DeepLinkContextFactory,
    private val supportedBolUrls: SupportedBolUrls,
    private val bolComSchemeParser: AppSchemeParser,
    private val intentUrlParser: IntentUrlParser,
    private val bolComUrlParser: DeepLinkUrlResolver,
    private val urlAllowList: UriFilter
) : UrlParser {

    companion object UrlHelper {
        private const val BOL_SCHEME_PREFIX = "shopapp://"

        private fun createViewIntent(uri: URI): Intent = Intent(Intent.ACTION_VIEW, uri.toAndroidUri())

        private fun normalizeBolUrl(url: String): String? {
            val normalizedUrl = url.substringAfter(BOL_SCHEME_PREFIX, "")
            return if (normalizedUrl.isNotEmpty()) {
                "$BOL_SCHEME_PREFIX$normalizedUrl"
            } else null
        }

        /**
         * Entries come from a comma-separated setting and are matched as case-insensitive
         * substrings of the whole URI string, not only its path.
         */
        private fun isKoboUrl(uri: URI, remoteSettings: RemoteSettings): Boolean =
            remoteSettings.getString(
                "global_config_external_kobo_urls",
                "/nl/subcheckout/gegevens.html,https://www.kobo.com/nl/nl/account/subscriptions"
            )
                .split(",")
                .filter { it.isNotEmpty() }
                .any { uri.toString().contains(it, ignoreCase = true) }

        private fun URI.toAndroidUri(): Uri = Uri.parse(this.toString())

        fun externalBrowserIntent(uri: URI): Intent =
            Intent("ACTION_OPEN_BOL_URL_IN_EXTERNAL_BROWSER", uri.toAndroidUri())
    }

    /**
     * The parameter is added only when both name and value are non-null.
     */
    private fun Uri.Builder.appendQueryParamIfPresent(paramName: String?, paramValue: String?): Uri.Builder =
        this.apply {
            if (paramName != null && paramValue != null) appendQueryParameter(paramName, paramValue)
        }

    private fun Intent.attachNavigationContext(uri: URI, previousIntent: Intent?) {
        addToIntent(navigationContextFactory.parse(uri, previousIntent))
    }

    private fun Context.openInAppWebView(uri: URI, previousIntent: Intent?): Intent =
        WebViewActivity.createIntent(this, uri.toString()).also { intent ->
            intent.attachNavigationContext(uri, previousIntent)
        }

    /**
     * A Url result re-enters createIntentForUrl without the gift-card hint or A/B test arguments,
     * and with allow-list checking forced on.
     */
    private fun resolveResult(
        result: UrlResult,
        context: Context,
        isCheckout: Boolean,
        previousIntent: Intent?
    ): Intent? = when (result) {
        is UrlResult.Url -> createIntentForUrl(
            context,
            result.url,
            isCheckout = isCheckout,
            previousIntent = previousIntent,
            shouldIgnoreAllowList = false
        )
        is UrlResult.IntentResult -> result.intent
        UrlResult.Ignored -> null
    }

    private fun Context.resolveBolUrl(uri: URI, previousIntent: Intent?): Intent =
        if (supportedBolUrls.matchesWhitelist(uri)) {
            externalBrowserIntent(uri)
        } else {
            openInAppWebView(uri, previousIntent)
        }

    /**
     * The resolver is tried first; only when it gives no intent does the URI fall back to the
     * whitelist or web-view choice, so this never actually returns null.
     */
    private fun Context.resolveBolComUrl(uri: URI, previousIntent: Intent?): Intent? =
        bolComUrlParser.resolve(uri)
            ?.also { intent -> intent.attachNavigationContext(uri, previousIntent) }
            ?: resolveBolUrl(uri, previousIntent)

    override fun createIntentForUrl(
        context: Context,
        uriString: String,
        profileIdForGiftCardHint: String?,
        abTest: String?,
        isCheckout: Boolean,
        previousIntent: Intent?,
        shouldIgnoreAllowList: Boolean
    ): Intent? {
        val logger = Logger.instance
        logger.info("Opening URL: \"$uriString\" isCheckout: $isCheckout")
        var intent: Intent? = null
        // The gift-card hint and A/B test values are appended as query parameters before the
        // string is converted to a java.net.URI.
        val urlParsed = Uri.parse(fixIllegalUri(uriString))
            .buildUpon()
            .appendQueryParamIfPresent("bltgh", profileIdForGiftCardHint)
            .appendQueryParamIfPresent("ab_test_app", abTest)
            .build().toString()
            .toUriOrNull()
        // Order matters: a URL containing a configured external entry gets ACTION_VIEW even on a
        // webshop host, and the checkout and allow-list branches are reached only for hosts that
        // are not the webshop.
        when {
            urlParsed == null -> {
                return null
            }
            urlParsed.isAppScheme() -> {
                val result = bolComSchemeParser.parse(context, urlParsed)
                intent = resolveResult(result, context, isCheckout, previousIntent)
            }
            urlParsed.isTelScheme() -> {
                intent = Intent(Intent.ACTION_DIAL, urlParsed.toAndroidUri())
            }
            urlParsed.isIntentScheme() -> {
                // The original uriString is parsed here, so the repairs and appended query
                // parameters are not applied to intent URLs.
                intent = intentUrlParser.parseIntentUrl(uriString)
            }
            // Non-web schemes are logged and leave the intent null.
            !urlParsed.isWebScheme() -> {
                logger.error(IllegalArgumentException("URI with non default scheme provided"),
                    "Scheme: ${urlParsed.scheme}")
            }
            isKoboUrl(urlParsed, remoteSettings) -> {
                intent = createViewIntent(urlParsed)
            }
            urlParsed.isWebshopTestHost() -> {
                intent = context.resolveBolComUrl(urlParsed, previousIntent)
            }
            urlParsed.isWebshopHost() -> {
                intent = context.resolveBolUrl(urlParsed, previousIntent)
            }
            // In checkout, an unknown host does not open outside the app; the in-app browser
            // action is returned instead, with a SOURCE extra.
            isCheckout -> {
                logger.error(IllegalArgumentException("Unknown URI provided in checkout context"),
                    "URI: $urlParsed")
                intent = Intent("ACTION_GO_TO_INAPP_BROWSER")
                intent.putExtra("SOURCE", "UrlParser - isCheckoutContext")
            }
            // shouldIgnoreAllowList skips the UriFilter check completely.
            shouldIgnoreAllowList || urlAllowList.shouldHandleUri(urlParsed) -> {
                intent = createViewIntent(urlParsed)
            }
            else -> {
                logger.error(IllegalArgumentException("Non allowed URI provided"),
                    "URI: $urlParsed")
            }
        }
        // Not reached when parsing failed, since that branch returns early.
        logger.info("Found URL: $urlParsed")
        return intent
    }

    /**
     * Trims, encodes spaces as %20, and makes a relative path absolute: "/nl/p/1 " becomes
     * webShopHost + "/nl/p/1". A warning is logged whenever the result differs from the input,
     * including when only whitespace was trimmed.
     */
    private fun fixIllegalUri(url: String): String {
        var fixedUrl = url.trim().replace(" ", "%20")
        val normalized = normalizeBolUrl(fixedUrl)
        if (normalized == null) {
            if (fixedUrl.startsWith("/")) fixedUrl = webShopHost + fixedUrl
        } else fixedUrl = normalized
        if (url != fixedUrl) Logger.instance.warn("Fixed illegal uri: $url")
        return fixedUrl
    }
}
