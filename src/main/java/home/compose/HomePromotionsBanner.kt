/*
 * Shows a clickable promotions card that reports a PromotionsBanner action carrying the banner's
 * hook id and promo code.
 */
package home.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.deals.HomePromotionsBannerComponent
import app.ui.animation.fadeIfTracked
import com.evsazo.shop.home.ui.HomeAction2
import com.evsazo.shop.home.ui.HomeAction2.PromotionsBanner
import shop.compose.material.ClickableCard as BolClickableCard

@Composable
fun HomePromotionsBanner(
    data: HomePromotionsBannerComponent,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier
) {
    // The public entry only forwards to the private composable and passes the modifier unchanged.
    showPromotionsBanner(data, onClick, modifier)
}

/**
 * The caller's modifier comes first, and fadeIfTracked keyed on data.m2Id is chained after it.
 */
@Composable
private fun showPromotionsBanner(
    data: HomePromotionsBannerComponent,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier
) {
    BolClickableCard(
        onClick = { onClick(PromotionsBanner(data.m2HookId, data.promoCode)) },
        modifier = modifier.fadeIfTracked(data.m2Id),
    ) {
        // Static banner content; it does not depend on the banner data.
        HomePromotionsBannerComposables.bannerLambda1()
    }
}
