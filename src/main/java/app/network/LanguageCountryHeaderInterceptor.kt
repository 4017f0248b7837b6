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

) : gb.e_2 {

    private fun getLanguage(): String = languageSettings.currentLanguage.code

    private fun getCountry(): String = userSettings.countryCode

    /**
     * Both values are read per request; Locale.ROOT keeps the upper-cased country the same
     * whatever the device locale.
     */
    override suspend fun a(request: xa.g_2, chain: gb.f_2) =
        chain.a(
            request.f()
                .a("Accept-Language", getLanguage())
                .a("Bol-App-Country", getCountry().toUpperCase(Locale.ROOT))
                .d()
        )
}
