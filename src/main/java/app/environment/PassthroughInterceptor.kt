package app.environment

import okhttp3.Response
import okhttp3.Interceptor

internal class PassthroughInterceptor : Interceptor {
    /**
     * Passes chain.p() to chain.b() and returns its result, adding nothing.
     */
    override fun a(chain: Interceptor.a_2): Response = chain.b(chain.p())
}
