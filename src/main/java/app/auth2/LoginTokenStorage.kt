package app.auth2

/**
 * Keeps the private token that logs the user in again; null when there is none.
 */
interface LoginTokenStorage {
    fun getToken(): CharArray?
    fun setToken(value: CharArray?)
    fun removeToken()
}
