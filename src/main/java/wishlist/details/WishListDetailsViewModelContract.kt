package wishlist.details

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import kotlinx.coroutines.flow.Flow
import pagination.PaginationState

/** The pages of one wish list: loads the first page, reloads the pages shown, and tells their state. */
interface WishListDetailsViewModel {
    val state: Flow<PaginationState>

    suspend fun resetAndLoad()

    suspend fun loadFirstPage(request: M2PageRequest?)
}
