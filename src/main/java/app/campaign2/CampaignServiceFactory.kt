package app.campaign2

import retrofit2.Retrofit

abstract class CampaignServiceFactory {

	companion object {

		/**
		 * Creates a RecentlyViewedApi implementation through the passed-in Retrofit instance.
		 */
		fun createService(retrofit: Retrofit): RecentlyViewedApi {

		  return retrofit.create(RecentlyViewedApi::class.java)
		}
	}
}
