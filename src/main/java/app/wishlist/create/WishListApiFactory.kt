/*
 * Turns a configured Retrofit instance into a WishListApi implementation through a companion
 * helper.
 */
package app.wishlist.create

import retrofit2.Retrofit

public abstract class WishListApiFactory {

    public companion object {
        public fun createService(retrofit: Retrofit): WishListApi {
            return retrofit.create(WishListApi::class.java)
        }
    }
}
