package authlabels

import app.auth2.AuthenticationMethod
import resources.StringRes

/**
 * The label of each login method, as the settings list shows the chosen one.
 */
object AuthenticationLabels {
    fun labelResource(method: AuthenticationMethod): Int = when (method) {
        AuthenticationMethod.PASSWORD -> StringRes.authMethodPassword
        AuthenticationMethod.PINCODE -> StringRes.authMethodPinCode
        AuthenticationMethod.BIOMETRIC -> StringRes.authMethodBiometric
    }
}
