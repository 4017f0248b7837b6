// Stand-in for com.chuckerteam.chucker.api.ChuckerInterceptor (Chucker AAR): an OkHttp interceptor
// that passes every call through unchanged; nothing is recorded.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChuckerInterceptor private constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(private val context: Context) {
        fun alwaysReadResponseBody(enable: Boolean) = this

        fun build() = ChuckerInterceptor()
    }
}
