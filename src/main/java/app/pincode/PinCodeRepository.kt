/*
 * Stores, reads and clears the PIN under one preference key; whether the feature is available
 * comes from a flag.
 */
package app.pincode

import app.pinentry.PinCodeFeatureFlags
import preferences.PreferenceStore

/**
 * The user's PIN code in the given preference store.
 */
class PinCodeRepository(private val store: PreferenceStore) {
    private companion object {
        private const val PIN_CODE_KEY = "pinCode"
    }

    fun getPinCode(): String? = store.getString(PIN_CODE_KEY, null)

    fun savePinCode(pinCode: String) = store.put(PIN_CODE_KEY, pinCode)

    fun clearPinCode() = store.remove(PIN_CODE_KEY)

    /**
     * An empty stored string counts as no PIN, the same as a missing key.
     */
    fun hasPinCode(): Boolean = !getPinCode().isNullOrEmpty()

    fun isPinCodeAvailable(): Boolean = PinCodeFeatureFlags.isPinCodeEnabled()
}
