package app.auth2.mapping

import app.auth2.AuthenticationMethod
import authlabels.AuthenticationLabels
import resources.R

/**
 * The label and icon the authentication settings list shows for each login method.
 */
object AuthenticationMethodMapping {
    fun labelOf(method: AuthenticationMethod): Int = AuthenticationLabels.labelResource(method)

    fun iconOf(method: AuthenticationMethod): Int = when (method) {
        AuthenticationMethod.PASSWORD -> R.drawable.auth_method_password
        AuthenticationMethod.PINCODE -> R.drawable.auth_method_pin_code
        AuthenticationMethod.BIOMETRIC -> R.drawable.auth_method_biometric
    }
}
