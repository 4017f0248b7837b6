/*
 * Renders a brand-deals section: a title row, a row of filter buttons with one button for each
 * brand that has products, and a product carousel for the selected brand. The selected button
 * index is saveable local state. FilterButtons updates it, and it then picks the brand whose
 * products become cards. Each card callback is turned into a HomeAction2 and passed to onClick, so
 * the caller handles navigation, price-info dialogs and wishlist changes.
 */
package home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.compose.productcard.ProductCardState
import app.deals.BrandsDealsCarousel
import app.theme.AppTheme
import com.evsazo.shop.home.ui.HomeAction2
import filterbuttons.FilterButtons
import productcarousel.ProductCarousel
import productcarousel.ProductCarouselData
import resources.StringRes

@Composable
fun HomeBrandsDealsCarousel(
    data: BrandsDealsCarousel,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // With no brands nothing at all is emitted, not even the title.
    if (data.brands.isEmpty()) return

    // This index points into brandFilters, not data.brands, and rememberSaveable keeps the
    // selection across recomposition and saved-state restore.
    var currentIdx by rememberSaveable { mutableIntStateOf(0) }
    // Start and end padding are resolved for the current layout direction, so in right-to-left
    // layouts they swap sides.
    val direction = LocalLayoutDirection.current
    Row(
        modifier = Modifier.padding(
            start = contentPadding.calculateStartPadding(direction),
            end = contentPadding.calculateEndPadding(direction),
            top = 8.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(StringRes.title),
            style = AppTheme.typography.title,
            maxLines = 1,
            modifier = Modifier
                .padding(top = 16.dp)
                .weight(1f)
                .semantics(mergeDescendants = false) { testTag = "ProductCarousel-title" },
        )
    }

    // Only brands that have products get a filter button
    val brandFilters = data.brands.filter { !it.products.isNullOrEmpty() }
    FilterButtons(
        brandFilters.map { it.name },
        selectedIndex = currentIdx,
        onClick = { currentIdx = it },
        contentPadding = contentPadding,
        modifier = Modifier.padding(top = 8.dp)
    )

    // getOrNull gives null when a restored index lies beyond the filtered list, and ifEmpty turns
    // an empty product list into null, so in either case no carousel is drawn. For example, index
    // 2 with three brands that have products shows the third brand's products.
    brandFilters.getOrNull(currentIdx)?.products?.ifEmpty { null }?.let { products ->
        val campaignProducts = products.map { product ->
            ProductCardState(
                productId = product.id,
                title = product.title,
                subtitle = product.subtitle,
                imageUrl = product.imageUrl,
                onClick = {
                    onClick(HomeAction2.Product(product.id, product.m2HookId, product.promoCode))
                },
                select = product.select,
                onListPriceInfoClick = { dialog ->
                    onClick(HomeAction2.ListPriceInfo(dialog))
                },
                onWishListToggle = { state, _ ->
                    onClick(HomeAction2.WishListIcon(state.productId, state.m2AddToWishlistHookId))
                },
                m2Id = product.m2Id,
                pricing = product.pricing
            )
        }

        // Only the carousel receives the caller's modifier, with 16 dp bottom padding added.
        ProductCarousel(
            data = ProductCarouselData(title = null, items = campaignProducts),
            modifier = modifier.padding(bottom = 16.dp),
        )
    }
}
