/*
 * Shows a fixed "shop the look" banner image inside a clickable card. Tapping the card reports
 * HomeAction2.ShopDeLookBanner with the component's promoCode. Nothing else from the component is
 * used.
 */
package home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evsazo.shop.home.ui.HomeAction2
import shop.compose.material.ClickableCard
import app.deals.HomeShopDeLookBannerComponent
import app.home.R

@Composable
fun HomeShopDeLookBanner(
    data: HomeShopDeLookBannerComponent,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The public function only forwards its arguments to the private implementation unchanged.
    ShopTheLookBanner(data, onClick, modifier)
}

@Composable
private fun ShopTheLookBanner(
    data: HomeShopDeLookBannerComponent,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole card is the tap target, and each tap sends the same promoCode from data.
    ClickableCard(
        onClick = {
            onClick(HomeAction2.ShopDeLookBanner(data.promoCode))
        },
        modifier = modifier,
        content = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
            ) {
                // The image is a bundled drawable, the same for every component, and it has no
                // accessibility description.
                Image(
                    painter = painterResource(R.drawable.shop_the_look_banner),
                    contentDescription = null,
                )
            }
        },
    )
}
