package app.environment

import okhttp3.Response
import okhttp3.Interceptor

internal class PassthroughInterceptor : Interceptor {
    /**
     * Passes chain.request() to chain.proceed() and returns its result, adding nothing.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
