package app.network

/**
 * Interceptor that adds the client info header to all requests.
 */
class ClientInfoHeaderInterceptor(
    private val versionName: String,
    private val versionCode: Int
) : gb.e_2 {

    /**
     * Platform, version name and version code, separated by semicolons.
     */
    private fun getClientInfo(): String = "android;$versionName;$versionCode"

    override suspend fun a(request: xa.g_2, chain: gb.f_2) =
        chain.a(
            request.f()
                .a("Bol-App-Client-Info", getClientInfo())
                .d()
        )
}
