package apikey

/**
 * Gives the key the API asks for on each call; null when none can be had right now.
 */
interface ApiKeyStore {
    fun getApiKey(): String?
    fun clearKey()
}
