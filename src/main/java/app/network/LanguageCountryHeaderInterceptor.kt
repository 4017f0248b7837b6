/*
 * Adds language and country headers to every Apollo HTTP request.
 */
package app.network

import java.util.Locale
import app.language.LanguageSettings
import app.settings2.UserSettings

/**
 * Interceptor that adds the language and country headers to all requests.
 */
class LanguageCountryHeaderInterceptor(
    private val languageSettings: LanguageSettings,
    private val userSettings: UserSettings

) : com.apollographql.apollo3.network.http.HttpInterceptor {

    /**
     * Read again on each request, so a changed setting applies from the next request on.
     */
    private fun getLanguage(): String = languageSettings.getLanguage().code

    private fun getCountry(): String = userSettings.countryCode

    /**
     * The country is uppercased with Locale.ROOT, so "nl" becomes "NL" whatever the device locale;
     * the language code is sent unchanged.
     */
    override suspend fun intercept(request: com.apollographql.apollo3.api.http.HttpRequest, chain: com.apollographql.apollo3.network.http.HttpInterceptorChain) =
        chain.proceed(
            request.newBuilder()
                .addHeader("Accept-Language", getLanguage())
                .addHeader("Bol-App-Country", getCountry().uppercase(Locale.ROOT))
                .build()
        )
}
