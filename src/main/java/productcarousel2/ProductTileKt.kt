/*
 * Draws one fixed-width product card: a square tinted image, an optional two-line title, a price
 * and a list price, with a wishlist icon overlaid in the top-end corner. The outer Box holds the
 * card's shape, tracking fade and click handling, and the inner Column stacks the content. The
 * icon is placed after the Column, so it draws above the image. All values come straight from the
 * ProductTile model, and no state is kept.
 */
package productcarousel2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.price.PriceSize
import app.theme.Palette as AppColors
import app.price.ProductListPrice
import app.price.ProductPrice
import app.theme.AppTheme
import app.ui.animation.fadeIfTracked
import app.tooling.minLines as heightForLines
import app.tooling.alphaIf as invisibleIf
import coil.compose.AsyncImage
import product2.ProductTile
import resources.R
import wishlist.icon.WishListIcon

@Composable
internal fun ProductTile(
    item: ProductTile,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping comes before clickable, so click feedback stays inside the 8dp rounded corners. The
    // caller's modifier is added last, after click handling. The width is 172dp when
    // AppTheme.isDark is true and 136dp otherwise.
    Box(
        modifier = Modifier
            .width((if (AppTheme.isDark) 172 else 136).dp)
            .clip(RoundedCornerShape(8.dp))
            .fadeIfTracked(item.m2ProductTileHookId)
            .clickable(onClick = onClick)
            .then(modifier),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
        ) {
            AsyncImage(
                model = item.imageLink.url,
                contentDescription = item.imageLink.title,
                colorFilter = ColorFilter.tint(AppColors.imageBackground, BlendMode.Darken),
                // Local placeholder, only shown in the IDE preview
                placeholder = if (LocalInspectionMode.current) {
                    painterResource(R.drawable.product_image_preview)
                } else {
                    null
                },
                modifier = Modifier
                    .background(AppColors.imageBackground, RoundedCornerShape(8.dp))
                    .aspectRatio(1f)
                    .padding(16.dp),
            )

            Spacer(Modifier.height(16.dp))

            // A null title emits no Text at all; a present title is cut to two lines with an
            // ellipsis, and heightForLines receives the same count of 2.
            item.title?.let { title ->
                Text(
                    text = title,
                    style = AppTheme.typography.bodyRegular.copy(color = AppTheme.colors.textPrimary),
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .heightForLines(20.sp, 2)
                        .fillMaxWidth(),
                    maxLines = 2,
                )
            }

            Spacer(Modifier.height(4.dp))

            // Both price rows are composed even when their value is null, and invisibleIf receives
            // that null check.
            val price = item.pricing.price
            ProductPrice(
                price = price,
                size = PriceSize.small,
                modifier = Modifier.invisibleIf(price.value == null),
            )

            Spacer(Modifier.height(4.dp))

            val listPrice = item.pricing.listPrice
            ProductListPrice(
                listPrice = listPrice,
                onDialogClick = {},
                textStyle = AppTheme.typography.bodySmall.copy(
                    color = AppTheme.colors.textSecondary,
                    lineHeight = 14.sp,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .invisibleIf(listPrice.value == null),
            )
        }

        // extras holds a single promoCode entry when the tile has one and is an empty map
        // otherwise.
        WishListIcon(
            productId = item.id,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp),
            extras = item.promoCode?.let { mapOf("promoCode" to it) } ?: mapOf(),
        )
    }
}
