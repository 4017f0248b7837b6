/*
 * Models an editorial component typed EDITORIAL: a header, an image, text, a background colour and
 * optional links.
 */
package com.evsazo.shop.storefront.data.response

import app.storefront2.StorefrontComponent
import com.evsazo.shop.cms.evbedor.data.EvbeDorResponse
import com.evsazo.shop.storefront.data.StorefrontComponentType

data class EditorialResponse(
    val data: Data,
) : StorefrontComponent(StorefrontComponentType.EDITORIAL) {

    /**
     * Both links are nullable, so an editorial carries zero, one or two links.
     */
    data class Data(
        val header: EvbeDorResponse,
        val imageUrl: String,
        val imagePosition: String,
        val text: String,
        val backgroundColor: String,
        val primaryLink: LinkResponse?,
        val secondaryLink: LinkResponse?,
    )
}
