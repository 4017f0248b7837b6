/*
 * Serves promotion data as a CachedPageSource, where each load path calls PromotionsService and
 * passes the response to a mapper.
 */
package promotions

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import evlerix.EvleRixMapper
import kotlinx.coroutines.flow.first
import promotions.mapper.PromotionsResponseMapper
import app.page.data.CachedPageSource
import select.SelectInteractor

/** Promotions repository implementation. */
internal class PromotionsRepository(
    private val evleRixMapper: EvleRixMapper,
    private val promotionsMapper: PromotionsResponseMapper,
    private val promotionsService: PromotionsService,
    private val selectInteractor: SelectInteractor,
) : CachedPageSource {

    /**
     * Fetches day deals without client data or paging and maps them with the EvleRix mapper.
     */
    override suspend fun load() = evleRixMapper.map(promotionsService.fetchDayDeals())

    /**
     * Suspends until the select flow emits its first value and hands its membership flag to the
     * mapper; a null request sends null clientData.
     */
    override suspend fun loadPage(request: M2PageRequest?, page: Int, pageSize: Int) =
        promotionsMapper.map(
            promotionsService.fetchPromotions(request?.clientData, page, pageSize),
            selectInteractor.observeSelectData().first().membership.isSelectMember,
        )
}
