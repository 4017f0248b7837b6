package app.storefront

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class StorefrontServiceFactory {

    companion object {
        /**
         * Creates a service from specified [Retrofit]
         * @param retrofit the retrofit to use to create the service from.
         */
        fun createService(retrofit: Retrofit, okHttpClient: OkHttpClient, builder: Moshi.Builder): StorefrontDetailsService {
            val factory = StorefrontSerializerModule.createAdapterFactory(builder)
            // Only the base URL of the given Retrofit is reused. Its converters are not carried
            // over, so the storefront converter is the only one.
            return Retrofit.Builder().baseUrl(retrofit.baseUrl())
                .addConverterFactory(factory)
                .client(okHttpClient)
                .build()
                .create(StorefrontDetailsService::class.java)
        }
    }
}
