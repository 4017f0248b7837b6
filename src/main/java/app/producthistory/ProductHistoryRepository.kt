package app.producthistory

/**
 * The user's recently viewed products on the server: a page of them, and removing one or all.
 */
interface ProductHistoryRepository {

    /** Removes every product from the history. */
    suspend fun refreshHistory()

    /** Removes one product from the history. */
    suspend fun fetchHistoryFor(productId: String)

    suspend fun getProductHistory(page: Int, pageSize: Int): ProductHistory
}
