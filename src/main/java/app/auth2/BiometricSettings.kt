package app.auth2

/**
 * Whether the user chose to log in with biometrics.
 */
interface BiometricSettings {
    fun setBiometricEnabled(useBiometric: Boolean)
    fun isBiometricEnabled(): Boolean
}
