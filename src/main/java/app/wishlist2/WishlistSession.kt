/*
 * Declares WishlistSession as an EventFlow of WishlistSessionEvent, holding a repository and a
 * session tracker.
 */
package app.wishlist2

class WishlistSession(
    private val repository: WishlistRepository,
    private val tracker: WishlistSessionTracker
): EventFlow<WishlistSessionEvent>
