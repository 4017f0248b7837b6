package app.components.factory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Asks the backend whether the shop is in maintenance: while it is, every `/app/...` call is
 * answered with 503.
 */
class MaintenanceCheck(
    private val okHttpClient: OkHttpClient,
    private val baseUrl: String,
) {

    suspend fun isMaintenanceActive(): Boolean = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(baseUrl.trimEnd('/') + CHECK_PATH).build()
        okHttpClient.newCall(request).execute().use { it.code == HTTP_UNAVAILABLE }
    }

    private companion object {
        const val CHECK_PATH = "/app/v2/compatibility/compatibility-status?os=ANDROID"
        const val HTTP_UNAVAILABLE = 503
    }
}
