/*
 * Builds a new SharedPreferences-backed PreferenceStore named "SETTINGS" from a context on each
 * call; PreferenceFlagStore can be constructed over it.
 */
package onboarding

import android.content.Context
import preferences.PreferenceStore
import preferences.SharedPreferencesStore

abstract class FeatureFlagsProvider {
    companion object {
        fun createPreferences(appContext: Context): PreferenceStore {
            return SharedPreferencesStore(
                name = "SETTINGS",
                context = appContext
            )
        }
    }
}
