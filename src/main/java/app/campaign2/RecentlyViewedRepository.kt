/*
 * Turns changes in selection, session and wishlist into a stream of recently viewed campaign
 * content. Each distinct combination of the three sources triggers a fetch, which is mapped with
 * the current selection and wishlist. Logged-out sessions and failed requests yield null instead.
 * Each collector starts its own upstream collection.
 */
package app.campaign2

import app.campaign.Campaign as CampaignContent
import campaign.CampaignRepository
import app.campaign.mapper.CampaignMapper
import select.SelectData as SelectState
import select.SelectInteractor
import app.session.Session
import app.session.SessionManager
import app.wishlist2.WishListInteractor
import wishlist.WishList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class RecentlyViewedRepository(
	private val mapper: CampaignMapper,
	private val service: RecentlyViewedApi,
	selectInteractor: SelectInteractor,
	sessionManager: SessionManager,
	wishListInteractor: WishListInteractor
) : CampaignRepository {

	/**
	 * distinctUntilChanged drops a Triple equal to the previous one, so an identical repeated
	 * state does not trigger another fetch.
	 */
	private val flow = RecentlyViewedFlow(
              combine(
                 selectInteractor.observeSelectData(), sessionManager.observeSession(), wishListInteractor.flow
              ) { selectState, session, products -> Triple(selectState,
                 session, products) }.distinctUntilChanged(), this)

	override val campaignFlow: Flow<CampaignContent?> = flow

	private suspend
	fun loadCampaign(selectState: SelectState, isLoggedIn: Boolean, products: List<WishList>): CampaignContent? {
		return when {
		!isLoggedIn -> {
		null
	}
	else -> {
		// runCatching turns any exception from the request or the mapping into null instead of
		// ending the flow.
		runCatching { service.fetchRecentlyViewed() }.fold(onSuccess = {
			mapper.toCampaignContent(it.campaign,
			selectState, products)
		},
		onFailure = {
			null
		})

	}
	}
	}

	private class RecentlyViewedFlow(
		private val flow: Flow<Triple<SelectState,
		Session, List<WishList>>>,
		private val repository: RecentlyViewedRepository
	) : Flow<CampaignContent?> {

		override suspend fun collect(
			collector: FlowCollector<CampaignContent?>
		) {
				flow.collect(object : FlowCollector<Triple<SelectState,
				Session, List<WishList>>> {
					override suspend
					fun emit(value:
					Triple<SelectState, Session, List<WishList>>) {
						val (selectState, session, products) = value
						// The emit call waits for this load, so the next upstream triple is
						// handled only after this fetch finishes.
						collector.emit(repository.loadCampaign(selectState, session.isLoggedIn, products))
					}
				}
				)
		}
	}
}
