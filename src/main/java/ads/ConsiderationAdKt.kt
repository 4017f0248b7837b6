/*
 * Renders a sponsored ad made of a coloured banner and a horizontal product carousel that is drawn
 * partly over the banner's lower edge. ConsiderationAd lays out the banner and the carousel inside
 * a ConstraintLayout wrapped in WishListHost, and passes product taps and link taps to the
 * caller's callbacks. ConsiderationDsaLabel holds the only local state, a flag that opens and
 * closes the disclosure bottom sheet. The banner's background colour string drives both the fill
 * and, through getFontColor, every text colour. If that string cannot be parsed, the fill falls
 * back to transparent.
 */
package ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.carousel2.BolCarousel
import coil.compose.AsyncImage
import app.tooling.getFontColor
import app.tooling.parseColorOrNull
import designsystem.R as DesignSystemR
import dsa.ui.DsaBottomSheet
import dsa.ui.DsaLabel
import producttile.ProductTile
import app.theme.AppTheme
import app.ui.animation.fadeIfTracked
import strings.R as TranslationsR
import app.wishlist.host.WishListHost

/**
 * onProductClick receives the product id, promo code and tile hook id, in that order.
 * onLinkClicked receives whatever link string the disclosure sheet reports.
 */
@Composable
fun ConsiderationAd(
    data: ConsiderationAdData,
    onProductClick: (String, String?, String?) -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    WishListHost {
        // The fade is keyed on the banner's m2Id, so the banner and the carousel share one
        // tracking key.
        ConstraintLayout(
            modifier = Modifier.fadeIfTracked(data.banner.m2Id),
        ) {
            val (bannerRef, contentRef) = createRefs()
            // The background is applied before the padding, so the colour also fills the 16 dp
            // padded area.
            Column(
                modifier = Modifier
                    .background(data.banner.backgroundColor.parseColorOrNull() ?: Color.Transparent)
                    .padding(16.dp)
                    .constrainAs(bannerRef) {
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The height comes from the mapper and is 18 or 32 dp depending on the logo
                    // type.
                    AsyncImage(
                        model = data.banner.logo.url,
                        contentDescription = data.banner.logo.contentDescription,
                        modifier = Modifier.height(data.banner.logo.height),
                        // The placeholder is only shown in previews
                        placeholder = if (LocalInspectionMode.current) {
                            painterResource(DesignSystemR.drawable.logo_placeholder)
                        } else {
                            null
                        },
                    )
                    // The label colour is taken from the same background as the title and
                    // subtitle, so all banner text follows the same contrast rule.
                    ConsiderationDsaLabel(
                        data.advertiserId,
                        data.provider,
                        getFontColor(data.banner.backgroundColor),
                        onLinkClicked,
                    )
                }
                Spacer(Modifier.height(16.dp))
                Text(
                    text = data.banner.title,
                    color = getFontColor(data.banner.backgroundColor),
                    style = AppTheme.typography.heading,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = data.banner.subtitle,
                    color = getFontColor(data.banner.backgroundColor),
                    style = AppTheme.typography.body,
                )
                // This gap sets where the tiles land. The banner bottom is the subtitle bottom
                // plus 32 plus the 16 dp column padding. The carousel top sits 48 dp above that,
                // and its 16 dp content padding pushes the tiles back down, so they start 16 dp
                // under the subtitle.
                Spacer(Modifier.height(32.dp))
            }

            // The carousel overlaps the bottom of the banner
            BolCarousel(
                Modifier.constrainAs(contentRef) {
                    // The negative margin pulls the carousel up over the banner. The carousel is
                    // declared after the Column, so it paints on top of it.
                    top.linkTo(bannerRef.bottom, margin = (-48).dp)
                },
                false,
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // No key is passed, so items are identified by position. An empty product list
                // still places an empty carousel over the banner edge.
                items(data.products) { product ->
                    ProductTile(
                        product = product,
                        onClick = {
                            onProductClick(
                                product.id,
                                product.promoCode,
                                product.m2ProductTileHookId
                            )
                        })
                }
            }
        }
    }
}

/**
 * Receives the advertiser id as label and the provider as advertiser from the call site, and hands
 * them to the sheet as advertiser first, then label.
 */
@Composable
private fun ConsiderationDsaLabel(
    label: String,
    advertiser: String,
    color: Color,
    onLinkClicked: (String) -> Unit,
) {
    // Plain remember, so the open state resets whenever this composable leaves composition.
    var isExpanded by remember { mutableStateOf(false) }
    DsaLabel(
        title = stringResource(TranslationsR.string.dsa_label),
        modifier = Modifier.padding(top = 8.dp),
        color = color,
        onClick = { isExpanded = true },
    )

    if (isExpanded) {
        // Dismissing clears the flag, which removes the sheet on the next recomposition.
        DsaBottomSheet(advertiser, label, onLinkClicked, onDismissRequest = { isExpanded = false })
    }
}
