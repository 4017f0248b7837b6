/*
 * Creates the search API on a fresh Retrofit instance that reuses the given base URL and OkHttp
 * client but swaps in the search item converter, so polymorphic search JSON decodes correctly.
 */
package app.productlist

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create

internal abstract class ServiceFactory {

    companion object {

        fun createService(
            retrofit: Retrofit,
            okHttpClient: OkHttpClient,
            builder: Moshi.Builder
        ): SearchApi {
            val retrofitService = Retrofit.Builder()
                .baseUrl(retrofit.baseUrl())
                .addConverterFactory(
                    SearchItemJsonFactory.createConverterFactory(builder)
                )
                .client(okHttpClient)
                .build()

            return retrofitService.create<SearchApi>()
        }
    }
}
