/*
 * Stores the login token in the secure store when the provider supplies one, and in the plain
 * key-value store otherwise. With a secure store, a read that finds the token only in the plain
 * store copies it into the secure store and removes it from the plain one, so the move happens on
 * first read. Tokens pass through the interface as CharArray but are stored as String.
 */
package app.auth2

import logging.Logger
import app.settings.KeyValueStore
import preferences.SecureStoreProvider

public class SecureTokenStorage(
    securePreferencesProvider: SecureStoreProvider,
    private val insecurePreferences: KeyValueStore,
) : LoginTokenStorage {
    private companion object {
        private const val TOKEN_KEY = "privateToken"
    }

    /**
     * Fetched once at construction; if it is null, every method uses the plain store for the whole
     * life of this object.
     */
    private val securePreferences = securePreferencesProvider.getStore()

    override fun getToken(): CharArray? {
        val prefs = securePreferences
        if (prefs != null) {

            val token: String? = prefs.get(
                key = TOKEN_KEY,
                default = null,
            )

            val migratedToken = when {
                token != null -> {
                    token
                }

                else -> {
                    val legacyToken = insecurePreferences[TOKEN_KEY]
                    // An empty legacy string is not moved and is returned as is, which gives an
                    // empty array.
                    if (!legacyToken.isNullOrEmpty()) {
                        val tokenArray = legacyToken.toCharArray()
                        setToken(tokenArray) // Saves to secure store
                        insecurePreferences.remove(TOKEN_KEY)
                    }
                    legacyToken // This will be null if it didn't exist
                }
            }

            Logger.debug("Getting token")
            return migratedToken?.toCharArray()
        }
        return insecurePreferences[TOKEN_KEY]?.toCharArray()
    }

    override fun setToken(value: CharArray?) {
        val prefs = securePreferences
        if (prefs != null) {
            Logger.debug("Adding token")
            prefs.put(key = TOKEN_KEY, value = value?.let { chars -> String(chars) })
        } else {
            insecurePreferences.put(TOKEN_KEY, value?.let { chars -> String(chars) })
        }
    }

    override fun removeToken() {
        Logger.debug("Removing token")
        // Clears both stores so that a token left in the plain store cannot be moved back on the
        // next read.
        securePreferences?.remove(TOKEN_KEY)
        insecurePreferences.remove(TOKEN_KEY)
    }
}
