/*
 * Fetches feed pages and carousels from ValdeNorService and turns the responses into domain
 * models, passing the user's select membership to each mapper.
 */
package app.valdenor

import app.data.Repository
import app.deals3.ValdeNorCarouselData as CarouselComponent
import valdenor.mapper.ValdeNorCarouselMapper
import valdenor.mapper.ValdeNorMapper
import app.deals3.ValdeNorData as ProductPage
import app.deals3.DealType
import paging.PagingParams
import kotlinx.coroutines.flow.first
import select.SelectInteractor

internal class ValdeNorRepository(
    private val carouselMapper: ValdeNorCarouselMapper,
    private val feedMapper: ValdeNorMapper,
    private val service: ValdeNorService,
    private val selectInteractor: SelectInteractor,
) : Repository {

    override suspend fun save(
        dealType: DealType,
        paging: PagingParams,
    ): ProductPage {
        // first() suspends until the select data flow emits once and keeps that snapshot, so
        // membership is read before the request and is not observed afterwards.
        val selectState = selectInteractor.observeSelectData().first()
        return service.getFeed(paging.limit(), paging.offset(), dealType)
            .let { feedMapper.toProductPage(it, selectState.membership.isSelectMember) }
    }

    override suspend fun loadById(
        id: Int,
        dealType: DealType,
    ): CarouselComponent {
        val selectState = selectInteractor.observeSelectData().first()
        // The carousel mapper also receives the deal type, while the feed mapper does not.
        return service.getCarousel(dealType, id)
            .let { carouselMapper.toCarouselComponent(it, selectState.membership.isSelectMember, dealType) }
    }
}
