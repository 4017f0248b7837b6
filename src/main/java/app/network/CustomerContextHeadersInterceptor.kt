/*
 * Passes every Apollo HTTP request on to the next interceptor exactly as received, without adding
 * any header.
 */
package app.network

import app.settings2.UserSettings

/**
 * Interceptor that passes all requests on unchanged.
 */
class CustomerContextHeadersInterceptor(
    private val userSettings: UserSettings
) : com.apollographql.apollo3.network.http.HttpInterceptor {

    override suspend fun intercept(request: com.apollographql.apollo3.api.http.HttpRequest, chain: com.apollographql.apollo3.network.http.HttpInterceptorChain) =
        chain.proceed(request)
}
