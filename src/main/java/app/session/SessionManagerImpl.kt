/*
 * Handles login, logout and session refresh, and delegates every read and write of the current
 * session to the injected SessionStore. Password login adds a login to an existing anonymous
 * session, while token login replaces the session outright. Terminating starts a server logout
 * without waiting for it, then clears the session, the token and the application session id.
 * logoutAndRefreshSession runs termination first and only then loads a new session into the store.
 */
package app.session

import app.auth2.AuthenticationManager
import app.auth2.AuthenticationMethod
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import scheduler.SchedulerProvider
import sessionid.ApplicationSessionIdRepository
import app.auth3.TokenStorage

class SessionManagerImpl(private val sessionStateDelegate: SessionStore,
                         private val getSessionsInteractor: GetSessionsInteractor,
                         private val logoutInteractor: LogoutInteractor,
                         private val tokenRepository: TokenStorage,
                         private val applicationSessionIdRepository: ApplicationSessionIdRepository,
                         private val authenticationManager: AuthenticationManager,
                         private val schedulerProvider: SchedulerProvider):
    SessionManager,
    SessionStore by sessionStateDelegate {
    override fun loginWithPassword(login: Login) {
        Logger.instance.log(TAG, "onLoginWithPassword - Session login name exist: " + login.name.isNotEmpty())
        // Throws IllegalStateException when no session exists, so an anonymous session must be
        // loaded before a password login.
        check(session != null) { "Cannot log in with password without an anonymous session" }
        session = session?.copy(login = login)
        session?.login?.passwordLogin = login.passwordLogin
    }

    override fun terminateSessionAsync(onLogout: Boolean): Completable {
        return Completable
            .fromAction { terminateSession(onLogout) }
            .subscribeOn(schedulerProvider.io())
    }

    fun terminateSession(onLogout: Boolean) {
        session?.shoppingSessionId?.let { shoppingSessionId ->
            logoutInteractor.logout(shoppingSessionId).doOnError(LogoutErrorHandler).onErrorComplete().subscribe()
        }
        // Only an explicit logout resets the authentication method to password.
        if (onLogout) {
            authenticationManager.setAuthenticationMethod(AuthenticationMethod.PASSWORD)
        }
        // The shopping session id was read above, before the session is cleared here.
        session = null
        tokenRepository.clearToken()
        applicationSessionIdRepository.clear()
    }

    override fun loginWithToken(login: Login) {
        Logger.instance.log(TAG, "onLoginWithToken - Session login name exist: " + login.name.isNotEmpty())
        // Replaces any existing session; the shopping session id comes from the login, and no
        // anonymous wish list id is kept.
        session = Session(login = login, shoppingSessionId = login.bolShoppingSessionId, anonymousWishListId = null)
        session?.login?.passwordLogin = login.passwordLogin
    }

    override fun logoutAndRefreshSession(onLogout: Boolean): Completable {
        return terminateSessionAsync(onLogout)
            .andThen(getSessionsInteractor.loadSession())
            .doOnSuccess {
                Logger.instance.log(TAG, "Logout and refreshing session... Session login name exist: " + (it.login?.name?.isNotEmpty() == true))
                // Runs only after termination completes, so the loaded session replaces the
                // cleared one rather than being wiped by it.
                session = it
            }
            .ignoreElement()
    }

    override fun isAnonymous(): Boolean {
        // Also true when no session exists at all.
        return session?.login == null
    }

    override fun hasLoginName(): Boolean {
        return sessionStateDelegate.hasLoginName()
    }

    override fun isPasswordLoggedIn(): Boolean {
        return session?.login?.passwordLogin ?: false
    }

    companion object {
        private val TAG = SessionManagerImpl::class.java.simpleName
    }

    /**
     * Logs a failed logout call to the API.
     */
    private object LogoutErrorHandler: Consumer<Throwable> {
        override
        fun accept(error: Throwable) {
            Logger.instance.logError(error, "Unable to log out from API")
        }
    }
}
