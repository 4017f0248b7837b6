/*
 * Reads, saves and clears the token through LoginTokenStorage and fetches new ones from
 * AuthTokenService, serving both roles behind TokenStorage.
 */
package app.auth3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.auth2.LoginTokenStorage

class AuthTokenRepository(
    private val loginTokenStorage: LoginTokenStorage,
    private val authTokenService: AuthTokenService
) : TokenStorage {

    override fun getToken(): CharArray? = loginTokenStorage.getToken()

    override fun saveToken(token: CharArray) = loginTokenStorage.setToken(token)

    override fun clearToken() = loginTokenStorage.removeToken()

    override suspend fun fetchToken(uuid: String, deviceName: String, shoppingSessionId: String): AuthToken =
        withContext(Dispatchers.IO) {
            authTokenService.requestToken(uuid, deviceName, shoppingSessionId).toAuthToken()
    }
}
