/*
 * Stores whether biometric login is on in the app's private SETTINGS shared preferences, as the
 * text "true" or "false" under the FINGERPRINT key.
 */
package app.auth2

import android.content.Context
import android.content.SharedPreferences

public class SharedPreferencesBiometricSettings(context: Context) : BiometricSettings {
    private companion object {
        private const val SHARED_PREFS_NAME = "SETTINGS"
        private const val KEY_FINGERPRINT = "FINGERPRINT"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    private fun writeFingerprint(value: String?) {
        when (value) {
            // commit writes synchronously, so the change is saved before the call returns.
            null -> preferences.edit().remove(KEY_FINGERPRINT).commit()
            else -> preferences.edit().putString(KEY_FINGERPRINT, value).commit()
        }
    }

    override fun setBiometricEnabled(useBiometric: Boolean) {
        if (useBiometric) writeFingerprint("true") else writeFingerprint("false")
    }

    override fun isBiometricEnabled(): Boolean {
        // A missing key reads as false, and toBoolean ignores case, so only a stored "true" in any
        // letter case turns biometrics on.
        return preferences.getString(KEY_FINGERPRINT, null)?.toBoolean() ?: false
    }
}
