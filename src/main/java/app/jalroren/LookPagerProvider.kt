/*
 * Builds the paging flow for looks. Each Pager loads 24-item pages without placeholders, and every
 * PagingSource it creates shares the caller's total-count state flow.
 */
package app.jalroren

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.interactor.LookInteractor
import app.look.LookSummaryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LookPagerProvider(private val interactor: LookInteractor) {

    fun createLookFlow(sdlId: String?, totalCountFlow: MutableStateFlow<Int>): Flow<PagingData<LookSummaryData>> {
        // The factory lambda runs again on each invalidation, so every refresh gets a new
        // LookPagingSource with the same sdlId and count flow.
        return Pager(
            config = PagingConfig(
                pageSize = 24,
                prefetchDistance = 24,
                enablePlaceholders = false,
                initialLoadSize = 24,
            ),
            pagingSourceFactory = {
                LookPagingSource(
                    sdlId = sdlId,
                    totalCountState = totalCountFlow,
                    interactor = interactor
                )
            }
        ).flow
    }
}
