/*
 * Starts Google Mobile Ads once, catching any exception so that startup continues. A failure is
 * only logged and is not rethrown.
 */
package app.ads2

import android.content.Context
import android.preference.PreferenceManager
import app.settings5.Experiments
import com.google.android.gms.ads.MobileAds
import logging.Logger

class MobileAdsInitializer(private val experiments: Experiments) {
    fun initialize(context: Context) {
        runCatching { MobileAds.initialize(context) }
            .onSuccess {
                // Only after a successful start, and only while ManageWishlistUseCase.experiment
                // is enabled, writes 0 under "gad_has_consent_for_cookies" in the default shared
                // preferences. apply() saves it asynchronously.
                if (experiments.isEnabled(ManageWishlistUseCase.experiment)) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putInt("gad_has_consent_for_cookies", 0)
                        .apply()
                }
            }
            .onFailure { Logger.error(it, "Failed to initialize Google Mobile Ads") }
    }
}
