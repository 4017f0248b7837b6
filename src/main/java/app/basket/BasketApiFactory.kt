/*
 * Builds the BasketApi implementation from an already configured Retrofit instance.
 */
package app.basket

import retrofit2.Retrofit

abstract class BasketApiFactory {

    companion object {
        fun createApi(retrofit: Retrofit): BasketApi {
            return retrofit.create(BasketApi::class.java)
        }
    }
}
