/*
 * Builds the SellerApi implementation from a Retrofit instance supplied by the caller.
 */
package app.seller2

import retrofit2.Retrofit

abstract class SellerApiProvider {

    companion object {
        fun create(retrofit: Retrofit): SellerApi {
            return retrofit.create(SellerApi::class.java)
        }
    }
}
