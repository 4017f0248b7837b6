/*
 * Models a card list typed LORSARIO_CARDS. Each card has a title, an image, links, and an optional
 * category URL and all-items text.
 */
package com.evsazo.shop.storefront.data.response

import app.storefront2.StorefrontComponent
import com.evsazo.shop.storefront.data.StorefrontComponentType

data class LorsarioResponse(
    val data: Data
) : StorefrontComponent(StorefrontComponentType.LORSARIO_CARDS) {

    data class Data(
        val cards: List<LorsarioItemResponse>,
    )

    /**
     * The links list is non-nullable but may be empty.
     */
    data class LorsarioItemResponse(
        val title: String,
        val imageUrl: String,
        val categoryUrl: String?,
        val allItemsText: String?,
        val links: List<LinkResponse>,
    )
}
