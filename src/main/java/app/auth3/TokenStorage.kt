package app.auth3

/**
 * The private login token: asked for at the backend, kept on the device and cleared again.
 */
interface TokenStorage {
    fun getToken(): CharArray?
    fun saveToken(token: CharArray)
    fun clearToken()
    suspend fun fetchToken(uuid: String, deviceName: String, shoppingSessionId: String): AuthToken
}
