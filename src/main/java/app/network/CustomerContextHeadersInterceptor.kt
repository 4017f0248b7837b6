package app.network

import app.settings2.UserSettings

/**
 * Interceptor that passes all requests on unchanged.
 */
class CustomerContextHeadersInterceptor(
    private val userSettings: UserSettings
) : gb.e_2 {

    /**
     * Forwards the request as received, with no headers added.
     */
    override suspend fun a(request: xa.g_2, chain: gb.f_2) =
        chain.a(request)
}
