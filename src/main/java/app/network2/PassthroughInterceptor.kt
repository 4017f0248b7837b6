package app.network2

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * [Interceptor] implementation which passes every request on unchanged.
 *
 * A "logging" toggle is also provided, but does nothing.
 *
 * Use [Builder] to create an instance.
 */
class PassthroughInterceptor private constructor(builder: Builder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request goes on unchanged and the response comes back as is.
        return chain.proceed(chain.request())
    }

    /**
     * The context is kept but never read.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") private val context: Context) {

        @Suppress("FunctionOnlyReturningConstant")
        fun setLoggingEnabled(enabled: Boolean) = this

        @Suppress("FunctionOnlyReturningConstant")
        fun alwaysReadResponseBody(enabled: Boolean) = this

        fun build() = PassthroughInterceptor(this)
    }
}
