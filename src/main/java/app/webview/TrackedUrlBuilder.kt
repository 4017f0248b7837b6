/*
 * Adds app, device and tracking query parameters to shop URLs. buildUrl returns any string
 * unchanged if it cannot be parsed as an HTTP URL or its host is not a webshop domain. Otherwise
 * it chains addParamIfAbsent calls for fixed and device values, then adds the optional uaid and
 * A/B test id.
 */
package app.webview

import app.analytics.adobe.AdobeUserIdProvider
import app.device.DeviceInfo
import app.language.LanguageSettings
import app.settings2.UserSettings
import app.url.addParamIfAbsent
import app.url.hasWebshopDomain
import javax.inject.Inject
import javax.inject.Named
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import shop.pdp.prefs.AbTestConfig

class TrackedUrlBuilder @Inject constructor(
    private val adobeUserIdProvider: AdobeUserIdProvider,
    private val userSettings: UserSettings,
    private val languageSettings: LanguageSettings,
    private val deviceInfo: DeviceInfo,
    @Named("BUILD_TYPE") private val buildType: String,
    @Named("BUILD_NR") private val buildNumber: Int,
    private val debugSettings: AbTestConfig
) {

    fun buildUrl(inputUrl: String): String {
        // Unparsable input, such as a relative path, is returned exactly as given.
        val httpUrl = inputUrl.toHttpUrlOrNull() ?: return inputUrl

        if (!httpUrl.hasWebshopDomain()) return inputUrl

        // The country code is uppercased, so nl becomes NL, and appendUaid runs before
        // appendAbTestVariant, so their parameters follow in that order.
        val url = httpUrl.newBuilder()
            .addParamIfAbsent("header", "androidapp")
            .addParamIfAbsent("buildnr", buildNumber.toString())
            .addParamIfAbsent("version", "1")
            .addParamIfAbsent("uuid", deviceInfo.installationId)
            .addParamIfAbsent("country", userSettings.countryCode.uppercase())
            .addParamIfAbsent("language", languageSettings.getLanguage().code)
            .addParamIfAbsent("devicename", deviceInfo.model)
            .apply {
                appendUaid()
                appendAbTestVariant()
            }
            .build()
            .toString()

        return url
    }

    private fun HttpUrl.Builder.appendAbTestVariant() {
        val abTestId = debugSettings.getAbTestId()
        // Only non-release builds with a non-blank test id add it; release builds never send
        // abTestVariantId.
        if (buildType != RELEASE && !abTestId.isNullOrBlank()) {
            addParamIfAbsent("abTestVariantId", abTestId)
        }
    }

    private fun HttpUrl.Builder.appendUaid() {
        // A blank visitor id adds no uaid parameter.
        adobeUserIdProvider.visitorId().takeIf {
            it.isNotBlank()
        }?.let { uaid ->
            addParamIfAbsent("uaid", uaid)
        }
    }

    private companion object {
        const val RELEASE = "release"
    }
}
