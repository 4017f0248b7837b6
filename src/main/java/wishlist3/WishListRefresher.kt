/*
 * Deletes a wish list, reports the deletion to analytics and then refreshes wish list data through
 * the interactor.
 */
package wishlist3

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import app.wishlist2.RefreshWishListInteractor

class WishListRefresher(
    private val refreshInteractor: RefreshWishListInteractor,
    private val repository: WishListRepository,
    private val analyticsTracker: AnalyticsTracker,
) : WishListRefreshable {

    /**
     * The delete flag is added to the caller's context data, so a key of the same name in
     * contextData is overwritten with "1".
     */
    private fun trackDeleteEvent(contextData: Map<String, String?>) {
        analyticsTracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    "wishlist",
                    contextData + ("eventWishlistDeleteList" to "1")
                )
            )
        )
    }

    override suspend fun deleteWishList(
        wishListId: String, contextData: Map<String, String?>
    ) {
        // The repository deletes before the event is tracked and before the interactor refresh
        // runs.
        repository.deleteWishList(wishListId)
        // If the repository delete throws, neither tracking nor the refresh runs.
        trackDeleteEvent(contextData)
        refreshInteractor.refresh()
    }
}
