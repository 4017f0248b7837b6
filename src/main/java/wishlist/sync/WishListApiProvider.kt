/*
 * Builds the WishListApi implementation from a caller-supplied Retrofit instance.
 */
package wishlist.sync

import retrofit2.Retrofit

internal abstract class WishListApiProvider {
    companion object {
        fun createWishListApi(retrofit: Retrofit): WishListApi {
            return retrofit.create(WishListApi::class.java)
        }
    }
}
