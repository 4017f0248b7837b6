/*
 * Builds the PromotionsService from a supplied Retrofit instance through the companion factory.
 */
package promotions

import retrofit2.Retrofit

abstract class PromotionsApi {

    companion object Factory {

        fun create(retrofit: Retrofit): PromotionsService =
            retrofit.create(PromotionsService::class.java)
    }

}
