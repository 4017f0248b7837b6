/*
 * Sets the X-App-User-Agent header on each request, replacing any existing value, to what
 * AnalyticsUserContext builds at call time, then passes the rebuilt request down the chain.
 */
package app.di

import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(
    private val userAgentProvider: AnalyticsUserContext
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request()
                .newBuilder()
                .header(USER_AGENT_HEADER_NAME, userAgentProvider.buildHeaderValue())
                .build()
        )

    companion object {
        private const val USER_AGENT_HEADER_NAME = "X-App-User-Agent"
    }
}
