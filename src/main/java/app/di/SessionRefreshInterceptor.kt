package app.di

import app.session.Session
import app.session.SessionManager
import auth.SessionErrorChecker
import auth.SessionRefresher
import com.evsazo.shop.network.client.SessionRetryException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Retries a request once, with a refreshed session ID, after a session error. A second session
 * error, or no session after refresh, throws SessionRetryException.
 */
class SessionRefreshInterceptor(
    private val sessionManager: SessionManager,
    private val sessionRefresh: SessionRefresher,
    private val sessionErrorCheck: SessionErrorChecker
) : Interceptor {

    @Suppress("NestedBlockDepth")
    override fun intercept(chain: Interceptor.Chain): Response {
        val firstResponse = chain.proceed(chain.request())

        return if (sessionErrorCheck.isSessionErrorResponse(firstResponse)) {
            // Throws IllegalArgumentException when the failed request had no session header, so an
            // earlier interceptor must have set it.
            val requestSessionId = requireNotNull(firstResponse.request.shoppingSessionId) {
                "Missing session ID in original request"
            }
            val session = getValidSession(requestSessionId)
            retryWithRefreshedSession(
                chain = chain,
                response = firstResponse,
                session = session
            )
        } else {
            firstResponse
        }
    }

    /**
     * Synchronized executes one at a time, but intermediate requests will be served by the check on the stale session.
     */
    @Suppress("NestedBlockDepth")
    private fun getValidSession(requestSessionId: String): Session? {
        var session = sessionManager.session
        // 1st check so subsequent requests check if session is stale,
        // in case the sessionManager has already been updated with a fresh session
        if (!isSessionStale(session, requestSessionId)) {
            // The lock lives in the companion object, so refreshes are serialized across all
            // instances and clients.
            synchronized(lock) {
                // 2nd check inside the lock so later requests that were held up get the fresh session
                session = sessionManager.session
                if (!isSessionStale(session, requestSessionId)) { // finally, refresh the session
                    sessionRefresh.refreshSession()
                    // May still be null after a refresh; the retry then throws.
                    session = sessionManager.session
                }
            }
        }
        return session
    }

    private fun retryWithRefreshedSession(
        chain: Interceptor.Chain,
        response: Response,
        session: Session?
    ): Response {
        response.close()
        val newSessionId = session?.shoppingSessionId
            ?: throw SessionRetryException("Session refresh failed: session is still null.")
        // Retries the request as it reached this interceptor, changing only the session header.
        // Later interceptors run again.
        val secondResponse = chain.proceed(response.request.withShoppingSessionId(newSessionId))
        return if (sessionErrorCheck.isSessionErrorResponse(secondResponse)) {
            secondResponse.close()
            val requestedPath = chain.request().url
            val isAuthenticated = sessionManager.getCurrentLogin()?.passwordLogin
            val isRecognised = sessionManager.isRecognized()
            throw SessionRetryException(
                "Retry after session refresh results in session error. " +
                    "Url used in request: $requestedPath. " +
                    "Is authenticated: $isAuthenticated. " +
                    "Is recognised: $isRecognised"
            )
        } else {
            secondResponse
        }
    }

    private companion object {
        /**
         * A single lock for all instances.
         */
        private val lock = Any() // single use lock ensures API call results in a single atomic update

        private fun isSessionStale(
            session: Session?,
            requestSessionId: String
        ) = hasDifferentSessionId(session, requestSessionId)

        private fun hasDifferentSessionId(
            session: Session?,
            requestSessionId: String
        ) = session?.shoppingSessionId != null && session.shoppingSessionId != requestSessionId
    }
}
