package app.result

import android.os.Bundle

/** How the login screen ended: logged in or not, with the extras the caller passed along. */
data class LoginResult(
    val isLoggedIn: Boolean,
    val bundle: Bundle?,
)
