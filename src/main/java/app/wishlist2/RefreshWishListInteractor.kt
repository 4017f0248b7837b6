/*
 * A single call that triggers a wish-list refresh and returns nothing.
 */
package app.wishlist2

interface RefreshWishListInteractor {

    fun refresh()
}
