/*
 * One suspend call that returns deal data for a deal type and its paging parameters.
 */
package app.data

import app.deals3.DealType
import app.deals3.ValdeNorData
import paging.PagingParams

interface Updater {
    suspend fun update(dealType: DealType, screenContent: PagingParams): ValdeNorData
}
