/*
 * Adds a User-Agent, an Accept-Language header and the "ua" and "country" query parameters to
 * every request that passes through. The User-Agent is formatted once, at construction, while
 * language and country are read from settings on each call.
 */
package app.di

import android.os.Build
import app.language.LanguageSettings
import app.settings2.UserSettings
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DefaultUserInfoInterceptor(
    private val userSettings: UserSettings,
    private val languageSettings: LanguageSettings,
    applicationId: String,
    versionName: String,
    buildNumber: Int,
) : Interceptor {

    /**
     * Locale.ROOT keeps the %d digits ASCII whatever the device locale is, so build 1234 always
     * prints as "1234".
     */
    private val userAgent: String = String.format(
        Locale.ROOT,
        "shop.example/%s (%s; build:%d; Android %s)",
        versionName,
        applicationId,
        buildNumber,
        Build.VERSION.RELEASE
    )

    private fun Request.Builder.addUserAgent() =
        addHeader("User-Agent", userAgent)

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        val url = chain.request().url.newBuilder()
            .addQueryParameter("ua", "android")
            .addQueryParameter("country", userSettings.country.code)
            .build()

        val request = requestBuilder
            .addUserAgent()
            .addHeader("Accept-Language", languageSettings.getLanguage().localeTag)
            .url(url)
            .build()

        return chain.proceed(request)
    }
}
