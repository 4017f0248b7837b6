/*
 * Turns a campaign response into a Campaign, mapping each product through CampaignProductMapper
 * with the caller's wish lists and select membership.
 */
package app.campaign.mapper

import app.campaign.Campaign
import select.SelectData as SelectState
import com.evsazo.shop.campaign.carousel.data.response.CampaignResponse
import wishlist.WishList

class CampaignMapper(private val productMapper: CampaignProductMapper) {

    /**
     * A product counts as wished for when any given list contains its id, so an empty list marks
     * none; hasM2 is fixed false, so m2Id stays null.
     */
    fun toCampaignContent(
        response: CampaignResponse,
        selectState: SelectState,
        wishLists: List<WishList>,
    ) = Campaign(
        code = response.campaignName,
        title = response.title,
        products = response.products.map { productResponse ->
            productMapper.toCampaignProduct(
                response = productResponse,
                hasM2 = false,
                isInWishList = wishLists.any { it.containsProduct(productResponse.id) },
                isSelectProduct = selectState.membership.isSelectMember,
                showPrice = true,
            )
        },
    )
}
