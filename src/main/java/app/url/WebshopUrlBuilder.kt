package app.url

import app.analytics.adobe.AdobeUserIdProvider
import app.language.LanguageSettings
import app.settings2.UserSettings
import okhttp3.HttpUrl

internal class WebshopUrlBuilder(
    private val webshopHost: String,
    private val appVersion: Int,
    private val adobeUserIdProvider: AdobeUserIdProvider,
    private val userSettings: UserSettings,
    private val languageSettings: LanguageSettings
) : WebshopUrlCreator {
    /**
     * A leading "/" makes path relative to webshopHost. Otherwise path is parsed as a full URL.
     * Params already present in it are not overwritten.
     */
    override fun buildUrl(path: String) = if (path.startsWith("/")) {
        HttpUrl.k.d(webshopHost + path)
    } else {
        HttpUrl.k.d(path)
    }.k()
        .s(HttpUrl.k.d(webshopHost).v())
        .h(HttpUrl.k.d(webshopHost).i())
        .addParamIfAbsent("shoppingContextChannel", "androidapp")
        .addParamIfAbsent("uaid", adobeUserIdProvider.getUserId())
        .addParamIfAbsent("appversion", appVersion.toString())
        .c()
        .toString()

    /**
     * For example, country "nl", language "en" and path "/cart" give "/nl/en/cart". Path needs its
     * leading "/".
     */
    override fun buildLocalizedUrl(path: String) = buildUrl("/${userSettings.countryCode}/${languageSettings.getLanguage().getCode()}$path")
}
