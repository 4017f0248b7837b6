package app.session

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The user's session: logging in and out, and what the current session says about the user.
 */
interface SessionManager : SessionStore {
    fun loginWithPassword(login: Login)
    fun loginWithToken(login: Login)
    fun terminateSessionAsync(onLogout: Boolean): Completable
    fun logoutAndRefreshSession(onLogout: Boolean): Completable
    fun isAnonymous(): Boolean
    fun isPasswordLoggedIn(): Boolean

    fun isLoggedIn(): Boolean = hasLoginName()
    val isLoggedOut: Boolean get() = !hasLoginName()
    fun isRecognized(): Boolean = !isAnonymous()
    fun currentSession(): Session? = session
    /** The anonymous session keeps no last-use time here, so touching it changes nothing. */
    fun touchAnonymousSession() {}
    fun sessionId(): String? = getShoppingSessionId()
    val sessionId: String? get() = getShoppingSessionId()
    fun sessionFlow(): Flow<Session?> = sessionFlow
    fun observeSession(): Flow<Session> = sessionFlow.filterNotNull()
}
