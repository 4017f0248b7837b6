package app.login

/**
 * Where the login screens go next: PIN setup, the forgot-password page, and the step after a
 * completed login.
 */
interface AuthenticationRouter {
    fun openPinCodeSetup()
    fun openForgotPassword()

    /** Called once a login is complete, before the login screen closes; nothing more to open by default. */
    fun onAuthenticated() = Unit
}
