/*
 * Two suspend calls: a deal carousel by id and deal type, and deal data for a deal type and its
 * paging parameters.
 */
package app.data

import app.deals3.DealType
import app.deals3.ValdeNorCarouselData
import app.deals3.ValdeNorData
import paging.PagingParams

interface Repository {
    suspend fun loadById(id: Int, dealType: DealType): ValdeNorCarouselData

    suspend fun save(dealType: DealType, screenContent: PagingParams): ValdeNorData
}
