package wishlist4

/**
 * Who can see a wish list as this user looks at it: a shared list opened from its link, the
 * user's own public or private list, or Unknown while logged out.
 */
enum class WishListPrivacy {
    Private,
    Public,
    Shared,
    Unknown,
}
