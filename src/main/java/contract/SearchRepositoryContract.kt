package contract

import app.offer.TopPage
import kotlinx.coroutines.flow.Flow

/** The top list of a category, with the customer's recently viewed products. */
interface SearchRepositoryContract {
    suspend fun clearRecentlyViewed()

    fun observeSearch(categoryId: String, currentProductIds: List<String>?): Flow<Result<TopPage>>
}
