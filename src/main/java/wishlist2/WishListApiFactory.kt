/*
 * Builds the WishListApi implementation from a Retrofit instance; the companion's invoke operator
 * lets callers write WishListApiFactory(retrofit).
 */
package wishlist2

import retrofit2.Retrofit

abstract class WishListApiFactory {
    companion object {
        operator fun invoke(retrofit: Retrofit): WishListApi = retrofit.create(WishListApi::class.java)
    }
}
