package wishlist.details

/** The list a details screen shows, and whether it was opened as someone else's shared list. */
data class WishListDetailsArgs(
    val wishListId: String,
    val isShared: Boolean,
)
