/*
 * Implements the campaign details interactor by handing every page load straight to the
 * repository, passing the object id, the already loaded items and the request unchanged.
 */
package app.campaign3

import campaign.CampaignDetailsInteractor
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

/**
 * CampaignDetailsRepository backed implementation of [CampaignDetailsInteractor].
 */
class CampaignPageLoaderImpl(
    private val campaignDetailsRepository: CampaignDetailsRepository,
) : CampaignDetailsInteractor {
    override suspend fun loadPage(
        objectId: Int,
        pagedItems: List<*>,
        request: M2PageRequest,
    ) = campaignDetailsRepository.loadPage(objectId, pagedItems, request)
}
