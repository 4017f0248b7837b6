/*
 * Builds one SecurePrefs-backed preference store when the provider is constructed, and getStore
 * hands out that same instance.
 */
package secureprefs

import android.content.Context
import logging.Logger
import preferences.PreferenceStore
import preferences.SecureStoreProvider
import preferences.SharedPreferencesStore
import securestorage.SecurePrefs

class DefaultSecureStoreProvider(appContext: Context) : SecureStoreProvider {

    private val context = appContext

    // Null when the secure preferences cannot be created
    private val store: PreferenceStore? = try {
        SharedPreferencesStore(SecurePrefs(context))
    } catch (e: IllegalStateException) {
        Logger.logInstance.log(e, "SecurePreferences unavailable")
        null
    }

    override fun getStore(): PreferenceStore? = store
}
