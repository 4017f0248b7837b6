/*
 * Refreshes the session. With a stored non-empty token it logs in again with that token, and
 * otherwise it requests a new session, each path logging its own errors. refreshSession blocks the
 * calling thread and swallows runtime errors, while refreshSessionAsync blocks an IO dispatcher
 * thread and returns any failure as a Result.
 */
package session2

import auth.SessionRefresher
import dispatchers.AppDispatchers
import logging.Logger
import login.LoginWithTokenInteractor
import app.session.SessionRefresher as GetNewSessionInteractor
import app.auth3.TokenStorage
import kotlinx.coroutines.withContext

class SessionRefresherImpl(
    private val tokenRepository: TokenStorage,
    private val getNewSessionInteractor: GetNewSessionInteractor,
    private val loginWithTokenInteractor: LoginWithTokenInteractor
) : SessionRefresher {

    /**
     * Synchronized on this instance, so concurrent callers run their refreshes one after another.
     */
    @Synchronized
    override fun refreshSession() {
        Logger.info("Refreshing session...")
        try {
            refreshCompletable().blockingAwait()
        } catch (e: RuntimeException) {
            Logger.error(e, "Error in session refresh")
        }
    }

    override suspend fun refreshSessionAsync(): Result<Unit> = withContext(AppDispatchers.io()) {
        // runCatching catches every Throwable, and this path is not synchronized like
        // refreshSession.
        runCatching {
            refreshCompletable().blockingAwait()
        }
    }

    private fun loginWithToken() =
        loginWithTokenInteractor.loginWithStoredToken()
            .flatMapCompletable(LoginResultMapper)
            .doOnError(LoginErrorLogger)

    // A stored token is used to log in again; without one a new session is requested
    private fun refreshCompletable() =
        tokenRepository.getToken().let { token ->
            if (token == null || token.isEmpty()) newSessionCompletable() else loginWithToken()
        }

    private fun newSessionCompletable() = getNewSessionInteractor.refreshSession()
        .doOnError(NewSessionErrorLogger)
}
