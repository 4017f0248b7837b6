/*
 * Adds the current session's shopping session id to every outgoing OkHttp request. If the manager
 * holds no session, intercept first has SessionRefresher refresh one. If there is still none, the
 * call fails with SessionRequiredException.
 */
package app.di

import app.session.Session
import app.session.SessionManager
import auth.SessionRefresher
import com.evsazo.shop.network.client.SessionRequiredException
import okhttp3.Interceptor
import okhttp3.Response

internal class SessionInterceptor(
    private val sessionManager: SessionManager,
    private val sessionRefresh: SessionRefresher,
) : Interceptor {

    // Double-checked so that only one thread refreshes a missing session.
    private fun obtainSession(): Session? {
        var session = sessionManager.currentSession()
        if (session == null) {
            synchronized(LOCK) {
                session = sessionManager.currentSession()
                if (session == null) {
                    sessionRefresh.refreshSession()
                    session = sessionManager.currentSession()
                }
            }
        }
        return session
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val session: Session = obtainSession()
            ?: throw SessionRequiredException("Session must not be null")
        val originalRequest = chain.request()
        val request = originalRequest.withShoppingSessionId(session.shoppingSessionId)
        return chain.proceed(request)
    }
    private companion object {
        /**
         * This lock lives in the companion object, so every interceptor instance shares it rather
         * than each having its own.
         */
        val LOCK: Any = Object()
    }
}
