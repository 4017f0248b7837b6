/*
 * Maps a brand campaigns response to BrandCampaigns, one HomeBrandCampaignComponent per response
 * campaign in the same order.
 */
package app.home

import app.deals.BrandCampaigns
import app.deals.HomeBrandCampaignComponent
import com.evsazo.shop.home.data.response.HomeBrandCampaignsResponse

class HomeBrandCampaignsMapper {
    fun map(response: HomeBrandCampaignsResponse) = BrandCampaigns(
        campaigns = response.data.brandCampaigns.map {
            // Each colour pair is split into separate light and dark fields, and the brand's name
            // and logo are flattened onto the component.
            HomeBrandCampaignComponent(
                brandName = it.brand.name,
                logoUrl = it.brand.logoUrl,
                title = it.title,
                titleColorLight = it.titleColor.light,
                titleColorDark = it.titleColor.dark,
                subtitle = it.subTitle,
                subtitleColorLight = it.subTitleColor.light,
                subtitleColorDark = it.subTitleColor.dark,
                backgroundColorLight = it.backgroundColor.light,
                backgroundColorDark = it.backgroundColor.dark,
                imageUrl = it.imageUrl,
                linkUrl = it.linkUrl,
                promoCode = it.promoCode,
            )
        }
    )
}
