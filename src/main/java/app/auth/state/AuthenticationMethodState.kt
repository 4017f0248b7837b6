/*
 * Pairs an authentication method with whether it is currently selected.
 */
package app.auth.state

import app.auth2.AuthenticationMethod

data class AuthenticationMethodState(
    val method: AuthenticationMethod,
    val isSelected: Boolean,
)
