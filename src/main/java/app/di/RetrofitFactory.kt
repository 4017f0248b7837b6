/*
 * Creates Retrofit instances from one recipe: the given base URL, Moshi conversion, the default
 * call adapter and the supplied OkHttpClient. The per-area provide functions are identical
 * wrappers, so only the client and host passed by each caller make the instances differ.
 */
package app.di

import app.network.calladapter.DefaultCallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.network.moshi.MoshiConverterFactory

object RetrofitFactory {
    private fun createRetrofit(moshi: Moshi, okHttpClient: OkHttpClient, apiHost: String): Retrofit {
        // Retrofit rejects a base URL whose path does not end in "/": a host ending in "/api/" is
        // accepted, but one ending in "/api" throws when build runs.
        return Retrofit.Builder()
            .baseUrl(apiHost)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(DefaultCallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun provideMainRetrofit(moshi: Moshi, okHttpClient: OkHttpClient, apiHost: String): Retrofit =
        createRetrofit(moshi, okHttpClient, apiHost)

    fun provideCatalogRetrofit(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        apiHost: String
    ): Retrofit =
        createRetrofit(moshi, okHttpClient, apiHost)

    fun provideCheckoutRetrofit(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        apiHost: String
    ): Retrofit =
        createRetrofit(moshi, okHttpClient, apiHost)

    fun provideAccountRetrofit(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        apiHost: String
    ): Retrofit =
        createRetrofit(moshi, okHttpClient, apiHost)

    fun provideReviewRetrofit(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        apiHost: String
    ): Retrofit =
        createRetrofit(moshi, okHttpClient, apiHost)

    fun provideOrderRetrofit(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        apiHost: String
    ): Retrofit =
        createRetrofit(moshi, okHttpClient, apiHost)
}
