package app.auth2

/**
 * The ways a recognised user can log in again: with the password, a PIN code or biometrics.
 */
enum class AuthenticationMethod {
    PASSWORD,
    PINCODE,
    BIOMETRIC,
}
