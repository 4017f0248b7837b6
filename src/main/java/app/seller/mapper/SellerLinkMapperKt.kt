/*
 * Maps a seller link response to SellerLinks, keeping TEXT-type links and returning null for every
 * other type.
 */
package app.seller.mapper

import com.evsazo.shop.seller.data.LinkType
import com.evsazo.shop.seller.data.SellerLinkResponse
import app.seller.section.SellerLinks

fun SellerLinkResponse.toSellerLink(): SellerLinks? {
    return when (type) {
        LinkType.TEXT -> {
            SellerLinks(label, value)
        }

        else -> {
            null
        }
    }
}
