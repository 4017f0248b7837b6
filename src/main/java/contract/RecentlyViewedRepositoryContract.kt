package contract

import app.offer.PageSection
import kotlinx.coroutines.flow.Flow

/** The customer's recently viewed products, reloaded on demand. */
interface RecentlyViewedRepositoryContract {
    fun refresh()

    /** Null while logged out or when the products cannot be loaded. */
    fun observeRecentlyViewed(): Flow<PageSection.RecentlyViewed?>
}
