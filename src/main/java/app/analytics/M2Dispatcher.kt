/*
 * Starts the M2 analytics pipeline: start hands M2Analytics a Retrofit rebuilt around the given
 * OkHttpClient, a dispatch interval and an enabled switch, and forwards each reported event to
 * M2EventLogger. Remote settings and the feature flag are read at the moment start runs.
 */
package app.analytics

import analytics.m2.AnalyticsLogger
import analytics.m2.M2Analytics
import app.coroutines2.SuspendingLoader
import app.settings.RemoteSettings
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class M2Dispatcher(
    private val applicationScope: CoroutineScope,
    private val installationIdProvider: SuspendingLoader,
    private val remoteSettings: RemoteSettings,
    private val featureFlags: FeatureFlags,
    private val retrofit: Retrofit,
    private val okHttpClient: OkHttpClient,
    private val analyticsLogger: M2EventLogger,
) {
    private fun buildClient(): Retrofit = retrofit.newBuilder().client(okHttpClient).build()

    /**
     * Interval in milliseconds from remote settings, falling back to 1000; the Int widens to Long
     * for M2Analytics.
     */
    private fun getDispatchInterval(): Long = remoteSettings.getInt(
        "global_config_m2_dispatch_interval",
        default = 1000
    ).toLong()

    fun start() {
        M2Analytics.initialize(
            retrofit = buildClient(),
            applicationScope = applicationScope,
            installationIdProvider = installationIdProvider,
            intervalMillis = getDispatchInterval(),
            enabled = featureFlags.isEnabled(Feature.M2_IN_VIEW),
            analyticsLogger = object : AnalyticsLogger {
                // Relays each event to the injected M2EventLogger.
                override fun onEvent(event: Any) {
                    analyticsLogger.onEvent(event)
                }
            }
        )
    }

    companion object
}
