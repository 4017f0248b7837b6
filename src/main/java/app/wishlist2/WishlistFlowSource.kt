package app.wishlist2

class WishlistFlowSource(repository: WishlistRepository): WishListInteractor {
    /**
     * Evaluated once at construction, so collectors share the repository's own state flow.
     */
    override val flow = repository.stateFlow
}
