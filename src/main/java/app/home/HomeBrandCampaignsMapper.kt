package app.home

import app.deals.BrandCampaigns
import app.deals.HomeBrandCampaignComponent
import com.evsazo.shop.home.data.response.HomeBrandCampaignsResponse

class HomeBrandCampaignsMapper {
    /**
     * Each campaign is copied in order. Every colour pair is split into separate light and dark
     * background fields. An empty list gives BrandCampaigns with no items.
     */
    fun map(response: HomeBrandCampaignsResponse) = BrandCampaigns(
        items = response.data.brandCampaigns.map {
            HomeBrandCampaignComponent(
                brandName = it.brand.name,
                brandLogoUrl = it.brand.logoUrl,
                title = it.title,
                titleTextColorOnLightBackground = it.titleColor.light,
                titleTextColorOnDarkBackground = it.titleColor.dark,
                subtitle = it.subTitle,
                subtitleTextColorOnLightBackground = it.subTitleColor.light,
                subtitleTextColorOnDarkBackground = it.subTitleColor.dark,
                backgroundColorOnLightBackground = it.backgroundColor.light,
                backgroundColorOnDarkBackground = it.backgroundColor.dark,
                backgroundImageUrl = it.imageUrl,
                url = it.linkUrl,
                promoCode = it.promoCode,
            )
        }
    )
}
