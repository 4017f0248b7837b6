/*
 * Implements Updater by passing each deal type and paging request straight to Repository.save and
 * returning its result.
 */
package app.data

import app.deals3.DealType
import app.deals3.ValdeNorData
import paging.PagingParams

class AdRepositoryDelegate(
    private val repository: Repository
) : Updater {

    override suspend fun update(dealType: DealType, pagingParams: PagingParams): ValdeNorData =
        repository.save(dealType, pagingParams)
}
