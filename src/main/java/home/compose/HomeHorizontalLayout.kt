/*
 * Lays out the children of a HorizontalLayout side by side in a single top-aligned row. Each child
 * is matched by its type: only advertisement, banner carousel, brands deals carousel, EvleRix,
 * VelroVo and compatibility items are drawn, and every other type, including a nested
 * HorizontalLayout, adds nothing. All clicks go up through the one onClick callback as HomeAction2
 * values.
 */
package home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.deals.BrandCampaigns
import app.deals.BrandsDealsCarousel
import app.deals.CompatibilityModel
import app.deals.HomeAdvertisementComponent
import app.deals.HomeBannerCarouselComponent
import app.deals.HomeBrandsCarouselComponent
import app.deals.HomeCampaignComponent
import app.deals.HomeEvleRixComponent
import app.deals.HomeEvleRixOverviewComponent
import app.deals.HomeVelroVoComponent
import app.deals.HomeFooterComponent
import app.deals.HomeHiddenComponent
import app.deals.HomeMainBannerComponent
import app.deals.HomeNewForYouCarouselComponent
import app.deals.HomePersonalDealsCarouselComponent
import app.deals.HomePromotionsBannerComponent
import app.deals.HomeSearchBarComponent
import app.deals.HomeShopDeLookBannerComponent
import app.deals.HomeTopPicksForYouCarouselComponent
import app.deals.HomeTriggersComponent
import app.deals.HorizontalLayout
import app.ui.animation.fadeIfTracked
import com.evsazo.shop.home.ui.HomeAction2
import velrovo.VelroVo
import velrovo.VelroVoData

/**
 * The flags isEvleRixExpanded, isEvleRixPreviewEnabled and isAdEnabled are only passed on to the
 * EvleRix and advertisement children, and the caller's modifier and arrangement are applied to the
 * Row itself.
 */
@Composable
fun HomeHorizontalLayout(item: HorizontalLayout, onClick: (HomeAction2) -> Unit, isEvleRixExpanded: Boolean, isAdEnabled: Boolean,isEvleRixPreviewEnabled: Boolean, modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        // Each drawn child gets Modifier.weight(1f), so the drawn children share the row width
        // equally. For example, an ad next to a banner carousel gets half each, while skipped
        // children take no space at all.
        item.items.forEach {
            // Empty branches draw nothing on purpose, so those types leave no gap in the row.
            when (it) {
                is HomeBrandsCarouselComponent -> {}
                is HomeNewForYouCarouselComponent -> {}
                is HomePersonalDealsCarouselComponent -> {}
                is HomeAdvertisementComponent -> HomeAdvertisement(it, onClick, isAdEnabled, Modifier.weight(1f))
                is HomeHiddenComponent -> {}
                is HomeCampaignComponent -> {}
                is HorizontalLayout -> {}
                is HomeMainBannerComponent -> {}
                is HomeBannerCarouselComponent -> HomeBannerCarousel(it, onClick, Modifier.weight(1f))
                is HomeShopDeLookBannerComponent -> { }
                is HomePromotionsBannerComponent -> {}
                is HomeFooterComponent -> {}
                is HomeSearchBarComponent -> { }
                is BrandsDealsCarousel -> HomeBrandsDealsCarousel(it, onClick, Modifier.weight(1f))
                is HomeEvleRixComponent -> HomeEvleRix(it, onClick, isEvleRixExpanded, isEvleRixPreviewEnabled,Modifier.weight(1f))
                is HomeEvleRixOverviewComponent -> {}
                is HomeVelroVoComponent -> {
                    // The VelroVo click is turned into HomeAction2.VelroVo using the url,
                    // hookId and promoCode carried by the click, not read again from the item.
                    VelroVo(
                        data = VelroVoData(it.title, it.subtitle, it.disclaimer, it.imageUrl, it.promoCode, it.url, it.m2Id, it.m2HookId),
                        onClick = { click -> onClick(HomeAction2.VelroVo(click.url, click.hookId, click.promoCode)) },
                        modifier = Modifier.weight(1f).fadeIfTracked(it.m2Id)
                    )
                }
                is CompatibilityModel -> HomeUpdate(it, onClick, Modifier.weight(1f))
                is HomeTopPicksForYouCarouselComponent -> {}
                is HomeTriggersComponent -> {}
                is BrandCampaigns -> {}
            }
        }
    }
}
