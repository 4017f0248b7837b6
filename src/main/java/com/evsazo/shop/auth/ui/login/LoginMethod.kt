/*
 * Lists the sign-in options, the biometric one carrying an optional email.
 */
package com.evsazo.shop.auth.ui.login

sealed class LoginMethod {
    data object PASSWORD : LoginMethod()
    data class BIOMETRIC(val email: String?) : LoginMethod()
    data object PINCODE : LoginMethod()
}
