/*
 * Handles a failed token login. A session error is logged, a new session is fetched, and the given
 * retry is subscribed only after that refresh completes. Any other error is logged and re-emitted
 * unchanged, so the caller's error handling still sees it.
 */
package login

import app.session.Login
import app.session.SessionRefresher
import io.reactivex.rxjava3.core.Single
import logging.Logger
import auth.SessionErrorChecker

class LoginWithTokenSessionRefresh(
    private val sessionErrorCheck: SessionErrorChecker,
    private val getNewSessionInteractor: SessionRefresher
) {

    fun handleSessionError(
        error: Throwable,
        retry: Single<Login>
    ): Single<Login> {
        return if (error.isSessionError) {
            Logger.error(error, "Session error when logging in with token!")
            getNewSessionInteractor
                .refreshSession()
                .andThen(retry)
        } else {
            Logger.error(error, "Failed to log in with token")
            Single.error(error)
        }
    }

    private val Throwable.isSessionError get() = sessionErrorCheck.isSessionError(this)
}
