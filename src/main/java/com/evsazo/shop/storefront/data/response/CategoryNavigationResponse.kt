/*
 * Models a category navigation component: one header plus a list of links, wrapped in a data
 * payload.
 */
package com.evsazo.shop.storefront.data.response

import app.storefront2.StorefrontComponent
import com.evsazo.shop.cms.evbedor.data.EvbeDorResponse
import com.evsazo.shop.storefront.data.StorefrontComponentType

/**
 * Passes CATEGORY_NAVIGATION to StorefrontComponent, so every instance carries that type.
 */
data class CategoryNavigationResponse(
    val data: Data,
) : StorefrontComponent(StorefrontComponentType.CATEGORY_NAVIGATION) {

    data class Data(
        val header: EvbeDorResponse,
        val links: List<LinkResponse>,
    )
}
