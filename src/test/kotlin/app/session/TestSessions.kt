package app.session

import app.coroutines2.SuspendingLoader
import io.reactivex.rxjava3.core.Completable

/** The tests' session state: logins and logouts do nothing; anonymous as given, else while the held session has no login. */
fun testSessions(anonymous: Boolean? = null, passwordLoggedIn: Boolean = false): SessionManager =
    object : SessionManager, SessionStore by SessionStateHolder() {
        override fun loginWithPassword(login: Login) = Unit
        override fun loginWithToken(login: Login) = Unit
        override fun terminateSessionAsync(onLogout: Boolean): Completable = Completable.complete()
        override fun logoutAndRefreshSession(onLogout: Boolean): Completable = Completable.complete()
        override fun isAnonymous() = anonymous ?: (session?.login == null)
        override fun isPasswordLoggedIn() = passwordLoggedIn
    }

/** The tests' installation id. */
val testInstallationIds = object : SuspendingLoader {
    override suspend fun load(): Any = "installation"
    override suspend fun save(): Any = "installation"
}
