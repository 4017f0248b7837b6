/*
 * Copies the login response's identity and shopping-session fields, in order, into a Login
 * session.
 */
package login

import app.session.Login
import com.evsazo.shop.auth.login.LoginResponse

fun LoginResponse.toLoginSession(): Login {
    return Login(
        name,
        profileId,
        customerNumber,
        loginName,
        bolShoppingSessionId
    )
}
