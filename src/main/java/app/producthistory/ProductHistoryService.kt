/*
 * Creates the ProductHistoryApi implementation from a supplied Retrofit instance through a
 * companion factory method.
 */
package app.producthistory

import retrofit2.Retrofit

internal abstract class ProductHistoryService {
    companion object {
        fun createService(retrofit: Retrofit): ProductHistoryApi {
            return retrofit.create(ProductHistoryApi::class.java)
        }
    }
}
