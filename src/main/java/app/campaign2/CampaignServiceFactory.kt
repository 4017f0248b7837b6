package app.campaign2

import wn0.x_2

abstract class CampaignServiceFactory {

	companion object {

		/**
		 * Creates a RecentlyViewedApi implementation through the passed-in x_2 instance.
		 */
		fun createService(retrofit: x_2): RecentlyViewedApi {

		  return retrofit.c(RecentlyViewedApi::class.java)
		}
	}
}
