/*
 * Adds the current shopping session ID header when there is a session with an ID. Otherwise the
 * request passes through unchanged.
 */
package app.di

import app.session.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

class SessionHeaderInterceptor(private val sessionManager: SessionManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val shoppingSessionId = sessionManager.session?.shoppingSessionId
        // A null session and a null ID both reach the else branch through the safe call.
        val request = if (shoppingSessionId != null) {
            chain.request()
                .newBuilder()
                .addHeader(SHOPPING_SESSION_ID_HEADER_NAME, shoppingSessionId)
                .build()
        } else {
            chain.request()
        }

        return chain.proceed(request)
    }
}
