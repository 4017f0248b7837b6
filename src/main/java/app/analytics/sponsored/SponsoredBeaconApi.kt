/*
 * Creates the BeaconApi implementation from a given Retrofit instance, which supplies the base URL
 * and converters.
 */
package app.analytics.sponsored

import retrofit2.Retrofit

internal abstract class SponsoredBeaconApi {

    companion object {
        fun createApi(
            retrofit: Retrofit,
        ): BeaconApi {
            return retrofit.create(
                BeaconApi::class.java,
            )
        }
    }
}
