/*
 * Decides whether a failed password login can be retried. Any error that is not a session error is
 * passed on unchanged.
 */
package login

import app.session.Login
import io.reactivex.rxjava3.core.Single
import auth.SessionErrorChecker

class LoginWithPasswordSessionRefresh(
    private val sessionErrorCheck: SessionErrorChecker,
    private val loginWithTokenInteractor: LoginWithTokenInteractor
) {

    fun handleSessionError(
        error: Throwable,
        retry: Single<Login>
    ): Single<Login> {
        return if (error.isSessionError) {
            // The token login's outcome is dropped, even LoggedOut or Error, and the retry still
            // runs. Only an error thrown by that Single stops the retry.
            loginWithTokenInteractor
                .login()
                .ignoreElement()
                .andThen(retry)
        } else {
            Single.error(error)
        }
    }

    private val Throwable.isSessionError get() = sessionErrorCheck.isSessionError(this)
}
