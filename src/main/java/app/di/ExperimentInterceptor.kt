/*
 * Adds the store's experiment bucket IDs as an X-XPMT-Tests header on every request.
 */
package app.di

import app.experiment2.ExperimentBucketStore
import okhttp3.Interceptor
import okhttp3.Response

class ExperimentInterceptor(private val analytics: ExperimentBucketStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .addHeader("X-XPMT-Tests", analytics.getBucketIds())
            .build()
    )
}
