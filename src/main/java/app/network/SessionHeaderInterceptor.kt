/*
 * Adds the shopping session id and the installation id as headers to every Apollo HTTP request.
 */
package app.network

import app.coroutines2.SuspendingLoader
import kotlinx.coroutines.runBlocking
import app.session.SessionManager

/**
 * Interceptor that adds the session identifier headers to all requests.
 */
class SessionHeaderInterceptor(
    private val sessionManager: SessionManager,
    private val installationIdProvider: SuspendingLoader
) : com.apollographql.apollo3.network.http.HttpInterceptor {

    /**
     * Blocks the calling thread until the loader returns; a non-String result throws
     * ClassCastException.
     */
    private fun getInstallationId(): String = runBlocking { installationIdProvider.load() as String }

    /**
     * With no session id this throws IllegalStateException, so the request fails before it is
     * sent.
     */
    private fun getSessionId(): String = checkNotNull(sessionManager.sessionId) { "Missing shopping session" }

    /**
     * The browsing-session header carries the installation id, not a session-scoped value.
     */
    override suspend fun intercept(request: com.apollographql.apollo3.api.http.HttpRequest, chain: com.apollographql.apollo3.network.http.HttpInterceptorChain) =
        chain.proceed(
            request.newBuilder()
                .addHeader("Bol-App-Session-Id", getSessionId())
                .addHeader("Bol-App-Browsing-Session-Id", getInstallationId())
                .build()
        )
}
