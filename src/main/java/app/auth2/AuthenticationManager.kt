package app.auth2

/**
 * The login methods a recognised user has besides the password, and the PIN code checks.
 */
interface AuthenticationManager {
    fun verifyPinCode(pinCode: String): Boolean
    fun getRemainingAttempts(): Int
    fun savePinCode(pinCode: String)
    fun setAuthenticationMethod(authenticationMethod: AuthenticationMethod)
    fun getPreferredAuthenticationMethod(): AuthenticationMethod
    fun getAvailableAuthenticationMethods(): List<AuthenticationMethod>
    fun hasMultipleAuthenticationMethods(): Boolean
}
