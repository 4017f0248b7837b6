package apikey

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Sets the "apikey" header on all API calls.
 *
 * If there is no key available, respond immediately with a canceled response instead of calling
 * the API.
 */
class ApiKeyInterceptor(private val apiKeyStore: ApiKeyStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val apiKey = apiKeyStore.getApiKey()
        // A null or empty key stops the request before the network. Callers get a built response
        // with code 0, not an exception.
        if (apiKey.isNullOrEmpty()) {
            return SkippedResponses.buildSkippedResponse(chain.request())
        }

        // addHeader appends rather than replaces, so any "apikey" header already on the request is
        // kept alongside this one.
        val newRequest = chain.request().newBuilder().addHeader("apikey", apiKey).build()
        return chain.proceed(newRequest)
    }

    private companion object SkippedResponses {

        private fun buildSkippedResponse(request: Request): Response {
            val responseBody = "Skipped calling API: API key is missing!"
            return Response.Builder()
                .protocol(Protocol.HTTP_2)
                .code(0)
                .message("Canceled")
                .body(responseBody.toResponseBody("text/plain".toMediaTypeOrNull()))
                .request(request)
                .build()
        }
    }
}
