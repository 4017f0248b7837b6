/*
 * Builds the analytics service from a configured Retrofit instance; the abstract class only hosts
 * this companion factory.
 */
package app.analytics3

import retrofit2.Retrofit

public abstract class ProductAnalyticsServiceFactory {

    public companion object {
        public fun createService(retrofit: Retrofit): ProductAnalyticsService {
            return retrofit.create(ProductAnalyticsService::class.java)
        }
    }
}
