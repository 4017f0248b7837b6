/*
 * Handles PIN login with a lockout counter and chooses between password, PIN and biometric
 * sign-in. verifyPinCode compares the input with the stored PIN, resetting the counter on a match
 * and decrementing it on a miss. The third miss in a row wipes the stored PIN and throws. The
 * counter lives only in this instance's memory, so a new instance starts again with three
 * attempts. Choosing a method sets the biometric flag, and choosing biometric or password also
 * clears the PIN.
 */
package app.auth2

import app.device.DeviceInfo
import app.pincode.PinCodeRepository
import com.evsazo.shop.auth.settings.MaxRetriesExceededException

public class PinCodeAuthenticator(
    private val device: DeviceInfo,
    private val biometricSettings: BiometricSettings,
    private val pinCodeRepository: PinCodeRepository,
) : AuthenticationManager {

    public companion object {
        private const val MAX_RETRIES = 3
    }

    /**
     * Counts down from MAX_RETRIES on each failed check and is kept in memory only.
     */
    private var remainingAttempts = MAX_RETRIES

    private fun isLockedOut() = remainingAttempts <= 0

    private fun resetAttempts() {
        remainingAttempts = MAX_RETRIES
    }

    public override fun verifyPinCode(pinCode: String): Boolean {
        // Once the count has reached zero, every call throws, even with the right PIN, until
        // savePinCode resets the counter.
        if (isLockedOut()) throw MaxRetriesExceededException()

        // With no PIN stored, the comparison is skipped and the call still uses up an attempt.
        return if (isPinCodeSet() && pinCode == pinCodeRepository.getPinCode()) {
            resetAttempts()
            true
        } else {
            // Starting at 3, two wrong PINs leave 2 and then 1 and return false; the third brings
            // it to 0, clears the stored PIN and throws.
            remainingAttempts--
            if (remainingAttempts == 0) {
                clearPinCode()
                throw MaxRetriesExceededException()
            }
            false
        }
    }

    public override fun getRemainingAttempts(): Int = remainingAttempts

    public override fun savePinCode(pinCode: String) {
        // Saving a new PIN restores all attempts and turns biometrics off before the value is
        // stored.
        resetAttempts()
        setAuthenticationMethod(AuthenticationMethod.PINCODE)
        pinCodeRepository.savePinCode(pinCode)
    }

    public override fun setAuthenticationMethod(authenticationMethod: AuthenticationMethod) {
        when (authenticationMethod) {
            AuthenticationMethod.BIOMETRIC -> {
                biometricSettings.setBiometricEnabled(useBiometric = true)
                clearPinCode()
            }

            AuthenticationMethod.PINCODE -> {
                biometricSettings.setBiometricEnabled(useBiometric = false)
            }

            AuthenticationMethod.PASSWORD -> {
                biometricSettings.setBiometricEnabled(useBiometric = false)
                clearPinCode()
            }
        }
    }

    public override fun getPreferredAuthenticationMethod(): AuthenticationMethod {
        val methods = getAvailableAuthenticationMethods()
        return when {
            // Biometric wins only when the device supports it and the user enabled it; PIN needs a
            // stored code; otherwise password is used.
            methods.contains(AuthenticationMethod.BIOMETRIC) && device.isBiometricAvailable() && biometricSettings.isBiometricEnabled() -> AuthenticationMethod.BIOMETRIC
            methods.contains(AuthenticationMethod.PINCODE) && isPinCodeSet() -> AuthenticationMethod.PINCODE
            else -> AuthenticationMethod.PASSWORD

        }
    }

    public override fun getAvailableAuthenticationMethods(): List<AuthenticationMethod> {
        return buildList {
            // Password is always added, so the list is never empty and
            // hasMultipleAuthenticationMethods is true only when PIN or biometric is also present.
            add(AuthenticationMethod.PASSWORD)

            if (pinCodeRepository.isPinCodeAvailable()) {
                add(AuthenticationMethod.PINCODE)
            }

            if (device.isBiometricAvailable()) {
                add(AuthenticationMethod.BIOMETRIC)
            }
        }
    }

    public override fun hasMultipleAuthenticationMethods(): Boolean = getAvailableAuthenticationMethods().size > 1

    public fun isPinCodeSet(): Boolean {
        return pinCodeRepository.hasPinCode()
    }

    public fun clearPinCode() {
        pinCodeRepository.clearPinCode()
    }
}
