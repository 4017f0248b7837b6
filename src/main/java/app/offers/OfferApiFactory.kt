/*
 * Creates the OfferApi implementation from a caller-supplied Retrofit instance.
 */
package app.offers

import retrofit2.Retrofit

object OfferApiFactory {
    fun createOfferApi(retrofit: Retrofit): OfferApi =
        retrofit.create(OfferApi::class.java)
}
