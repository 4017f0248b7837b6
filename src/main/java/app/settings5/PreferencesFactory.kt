/*
 * Builds the two named preference stores and the experiment API client. Each call creates a new
 * object, so callers decide whether to share it.
 */
package app.settings5

import android.content.Context
import experiments.ExperimentApi
import preferences.PreferenceStore
import preferences.SharedPreferencesStore
import retrofit2.Retrofit

abstract class PreferencesFactory {
    companion object Factory {
        fun xpmtPreferences(appContext: Context): PreferenceStore =
            SharedPreferencesStore(
                name = "XPMT_PREFERENCES",
                context = appContext,
            )

        fun abPreferences(appContext: Context): PreferenceStore =
            SharedPreferencesStore(
                name = "AB_PREFERENCES",
                context = appContext,
            )

        /**
         * Retrofit generates the ExperimentApi implementation from the interface's annotations.
         */
        fun createApiService(retrofit: Retrofit): ExperimentApi = retrofit.create(ExperimentApi::class.java)
    }
}
