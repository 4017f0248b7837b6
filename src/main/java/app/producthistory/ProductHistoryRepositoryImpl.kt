/*
 * Runs product history calls on the IO dispatcher: refreshHistory and fetchHistoryFor both go
 * through fetchHistory, which sends a delete request to the history API and throws HttpException
 * on an unsuccessful response. getProductHistory maps one API page together with the user's
 * current select membership.
 */
package app.producthistory

import dispatchers.AppDispatchers
import app.history.ProductHistoryMapper
import select.SelectInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class ProductHistoryRepositoryImpl(
    private val mapper: ProductHistoryMapper,
    private val service: ProductHistoryApi,
    private val selectInteractor: SelectInteractor
) : ProductHistoryRepository {
    override suspend fun refreshHistory() {
        withContext(AppDispatchers.io) {
            fetchHistory()
        }
    }

    override suspend fun fetchHistoryFor(productId: String) {
        withContext(AppDispatchers.io) {
            fetchHistory(listOf(productId))
        }
    }

    override suspend fun getProductHistory(page: Int, pageSize: Int): ProductHistory {
        return withContext(AppDispatchers.io) {
            // The select state is read on every call, so the mapping uses whether the user is a
            // member right now.
            mapper.mapHistory(
                service.getProductHistory(page, pageSize),
                selectInteractor.observeSelectData().first().membership.isSelectMember
            )
        }
    }

    /**
     * A null productIds passes no id list, which is the case refreshHistory uses; fetchHistoryFor
     * passes a single-id list.
     */
    private suspend fun fetchHistory(productIds: List<String>? = null) {
        service.deleteProductHistory(productIds).let{
            if(!it.isSuccessful) throw HttpException(it)
        }
    }
}
