package app.wishlist2

class WishlistClearer(private val repository: WishlistRepository): RefreshWishListInteractor {

    /**
     * Delegates directly, and clearing does no tracking or checks.
     */
    override fun clear() {
        repository.clear()
    }
}
