/*
 * Turns a brand USPs response into the BrandUsps model, gated by the PDP_BRAND_USPS feature flag.
 * map checks for a response and the flag, then mapUsps copies the top-level fields and hands each
 * card to mapUspCard. Both convert any analytics payload with toAction and keep only the id from
 * m2, so a null m2 gives a null m2Id.
 */
package com.evsazo.shop.product.detail.data.brand

import brand.usp.model.BrandUsp
import brand.usp.model.BrandUsps
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import mapping.BrandUspsResponseMapper
import app.analytics.adobe.toAction

class BrandUspsMapper(
    private val featureFlags: FeatureFlags,
) : BrandUspsResponseMapper {

    /**
     * The flag is read on every map call, so a change takes effect on the next mapping.
     */
    private fun isBrandUspsEnabled() = featureFlags.isEnabled(Feature.PDP_BRAND_USPS)

    private fun mapUspCard(response: BrandUspResponse) = BrandUsp(
        m2Id = response.m2?.id,
        title = response.title,
        subtitle = response.subtitle,
        imageUrl = response.imageUrl,
        onClick = response.measurements.onClick?.let { payload -> payload.toAction() },
    )

    private fun mapUsps(response: BrandUspsResponse): BrandUsps {
        return BrandUsps(
            m2Id = response.m2?.id,
            title = response.title,
            usps = response.cards.map { uspCardResponse -> mapUspCard(uspCardResponse) },
            onView = response.measurements.onView?.let { payload -> payload.toAction() },
        )
    }

    // Yields null when there is no response or the brand USPs feature is disabled.
    override fun map(response: BrandUspsResponse?): BrandUsps? {
        return if (response != null && isBrandUspsEnabled()) {
            mapUsps(response)
        } else {
            null
        }
    }
}
