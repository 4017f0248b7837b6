package login

import app.session.Login
import app.session.SessionRefresher
import io.reactivex.rxjava3.core.Single
import logging.Logger
import sessioncheck.SessionErrorChecker

class LoginWithTokenSessionRefresh(
    private val sessionErrorCheck: SessionErrorChecker,
    private val getNewSessionInteractor: SessionRefresher
) {

    /**
     * Session errors refresh the session, then run the retry once the refresh completes. If the
     * refresh fails, that error is passed on and the retry is skipped.
     */
    fun handleSessionError(
        error: Throwable,
        retry: Single<Login>
    ): Single<Login> {
        // c = andThen, e = error
        return if (error.isSessionError) {
            Logger.error(error, "Session error when logging in with token!")
            getNewSessionInteractor
                .refreshSession()
                .c(retry)
        } else {
            // Other errors are logged and passed on unchanged, with no retry.
            Logger.error(error, "Failed to log in with token")
            Single.e(error)
        }
    }

    private val Throwable.isSessionError get() = sessionErrorCheck.isSessionError(this)
}
