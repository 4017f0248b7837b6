/*
 * Builds the WishListApi implementation from an already configured Retrofit instance.
 */
package wishlistdata

import retrofit2.Retrofit

abstract class WishListApiFactory {

    companion object {

        fun createApi(retrofit: Retrofit): WishListApi =
            retrofit.create(WishListApi::class.java)
    }
}
