/*
 * Adds one client info header, built from the app version, to every Apollo HTTP request.
 */
package app.network

/**
 * Interceptor that adds the client info header to all requests.
 */
class ClientInfoHeaderInterceptor(
    private val versionName: String,
    private val versionCode: Int
) : com.apollographql.apollo3.network.http.HttpInterceptor {

    /**
     * For example, versionName "1.2" and versionCode 34 give "android;1.2;34".
     */
    private fun getClientInfo(): String = "android;$versionName;$versionCode"

    override suspend fun intercept(request: com.apollographql.apollo3.api.http.HttpRequest, chain: com.apollographql.apollo3.network.http.HttpInterceptorChain) =
        chain.proceed(
            request.newBuilder()
                .addHeader("Bol-App-Client-Info", getClientInfo())
                .build()
        )
}
