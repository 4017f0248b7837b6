package login

import app.session.Login
import io.reactivex.rxjava3.core.Single
import sessioncheck.SessionErrorChecker

class LoginWithPasswordSessionRefresh(
    private val sessionErrorCheck: SessionErrorChecker,
    private val loginWithTokenInteractor: LoginWithTokenInteractor
) {

    /**
     * On a session error a token login runs first. Its result, even LoggedOut or Error, is
     * discarded, and the password retry still runs.
     */
    fun handleSessionError(
        error: Throwable,
        retry: Single<Login>
    ): Single<Login> {
        // i = ignoreElement, c = andThen, e = error
        return if (error.isSessionError) {
            loginWithTokenInteractor
                .login()
                .i()
                .c(retry)
        } else {
            // Other errors are passed on unchanged, with no retry.
            Single.e(error)
        }
    }

    private val Throwable.isSessionError get() = sessionErrorCheck.isSessionError(this)
}
