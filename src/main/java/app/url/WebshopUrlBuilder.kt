/*
 * Builds webshop URLs that always point at webshopHost and carry channel, visitor and app version
 * parameters.
 */
package app.url

import app.analytics.adobe.AdobeUserIdProvider
import app.language.LanguageSettings
import app.settings2.UserSettings
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class WebshopUrlBuilder(
    private val webshopHost: String,
    private val appVersion: Int,
    private val adobeUserIdProvider: AdobeUserIdProvider,
    private val userSettings: UserSettings,
    private val languageSettings: LanguageSettings
) : WebshopUrlCreator {
    override fun buildUrl(path: String) = if (path.startsWith("/")) {
        (webshopHost + path).toHttpUrl()
    } else {
        // An absolute URL keeps its path and query but takes webshopHost's scheme and host.
        // Parameters already present are left as given.
        path.toHttpUrl()
    }.newBuilder()
        .scheme(webshopHost.toHttpUrl().scheme)
        .host(webshopHost.toHttpUrl().host)
        .addParamIfAbsent("shoppingContextChannel", "androidapp")
        .addParamIfAbsent("uaid", adobeUserIdProvider.visitorId())
        .addParamIfAbsent("appversion", appVersion.toString())
        .build()
        .toString()

    /**
     * With country C and language L, "/cart" becomes "/C/L/cart", so path needs a leading slash.
     */
    override fun buildLocalizedUrl(path: String) = buildUrl("/${userSettings.countryCode}/${languageSettings.getLanguage().code}$path")
}
