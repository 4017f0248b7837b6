/*
 * Builds a separate Retrofit client for the home API that keeps an existing instance's base URL
 * but uses the home JSON converter and the given HTTP client.
 */
package app.chat

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class HomeApiModule {
    companion object {
        fun createHomeApi(
            retrofit: Retrofit,
            okHttpClient: OkHttpClient,
            builder: Moshi.Builder,
        ): HomeApi {
            return Retrofit.Builder()
                .baseUrl(retrofit.baseUrl())
                .addConverterFactory(HomeSerializationModule.createConverterFactory(builder))
                .client(okHttpClient)
                .build()
                .run { create(HomeApi::class.java) }
        }
    }
}
