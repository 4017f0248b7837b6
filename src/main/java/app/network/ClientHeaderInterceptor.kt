/*
 * Adds a User-Agent header and a client id header to every Apollo HTTP request. The User-Agent is
 * built once from the app version and device data, and the client id header holds the installation
 * id loaded for each request.
 */
package app.network

import app.coroutines2.SuspendingLoader
import app.device.DeviceInfo
import kotlinx.coroutines.runBlocking

/**
 * Interceptor that adds the user agent and client identifier headers to all requests.
 */
class ClientHeaderInterceptor(
    private val installationIdProvider: SuspendingLoader,
    device: DeviceInfo,
    sdkVersion: Int,
    versionName: String,
    versionCode: Int
) : com.apollographql.apollo3.network.http.HttpInterceptor {

    /**
     * Fixed at construction; for example, version 1.2, code 34, model M, maker X and SDK 33 give
     * "AndroidApp/1.2/34 (M; X; Android; 33)".
     */
    private val userAgent: String =
        "AndroidApp/$versionName/$versionCode (${device.model}; ${device.manufacturer}; Android; $sdkVersion)"

    /**
     * runBlocking blocks the calling thread until the loader returns; a non-String result throws
     * ClassCastException.
     */
    private fun getInstallationId(): String = runBlocking { installationIdProvider.load() as String }

    override suspend fun intercept(request: com.apollographql.apollo3.api.http.HttpRequest, chain: com.apollographql.apollo3.network.http.HttpInterceptorChain) =
        chain.proceed(
            request.newBuilder()
                .addHeader("User-Agent", userAgent)
                .addHeader("Bol-App-Client-Id", getInstallationId())
                .build()
        )
}
