package preferences

/**
 * Gives the encrypted preference store, or null when it cannot be opened on this device.
 */
interface SecureStoreProvider {
    fun getStore(): PreferenceStore?
}
