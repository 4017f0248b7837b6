/*
 * Renders one product card for the comparison view as a vertical stack: a square product image
 * with a wishlist icon over its top-right corner, then a title, specification lines split by
 * dividers, and finally the list price and the price. All shown content comes from the given
 * ProductCardState. The optional list-price click handler is passed through unchanged to
 * ProductListPrice. A weighted spacer takes up any spare height, so the prices sit at the bottom
 * of whatever height the card is given.
 */
package app.pdp.compare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.product.pricing.ProductPricing.ListPrice
import app.pdp.compare.CompareItemState.ProductCardState
import app.price.ProductListPrice
import app.price.ProductPrice
import app.productimage.ProductImageDefaults
import app.productimage.productImage
import app.ui.animation.fadeIfTracked
import app.theme.AppTheme
import app.theme.Palette
import shop.compose.material.CardMaybeClickable as ShopCardMaybeClickable
import shop.compose.material.Divider as ShopDivider
import wishlist.icon.WishListIcon

@Composable
fun ProductCard(state: ProductCardState, modifier: Modifier = Modifier, onListPriceClick: ((ListPrice.Dialog) -> Unit)? = null) {
	ShopCardMaybeClickable(modifier.fadeIfTracked(state.m2Id), elevation = 8.dp, onClick = state.onClick) {
		Column(verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {
			// The later child of a Box is drawn on top, so the wishlist icon must stay after the
			// image to remain visible.
			Box {
				// aspectRatio(1f) keeps the image square at the card's width, so a 160dp wide card
				// gets a 160dp tall image, with 16dp of padding inside the background.
				productImage(
					url = state.imageUrl,
					modifier = Modifier.aspectRatio(1f),
					style = ProductImageDefaults.style(
						backgroundColor = Palette.imageBackground,
						shape = RectangleShape,
						contentPadding = PaddingValues(16.dp)
					)
				)
				WishListIcon(
					productId = state.productId,
					modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
				)
			}
			Spacer(Modifier.height(16.dp))
			// Setting both minLines and maxLines to 2 gives every title the same two-line height,
			// so the specification rows start at the same offset; longer titles end in an
			// ellipsis.
			Text(text= state.title,
				modifier= Modifier.padding(horizontal = CompareDefaults.horizontalPadding).padding(bottom = 6.dp),
				overflow= TextOverflow.Ellipsis,
				maxLines= 2,
				minLines= 2,
				style= AppTheme.typography.titleMedium.copy(color = AppTheme.colors.textPrimary)
			)
			// Dividers go only between entries, so three specifications get dividers before index
			// 1 and index 2. An empty list draws nothing here.
			state.specifications.forEachIndexed { index, specification ->
				if (index > 0) {
					ShopDivider(Modifier.padding(horizontal = CompareDefaults.horizontalPadding, vertical = 2.dp))
				}
				Text(text= specification,
					modifier= Modifier.padding(horizontal = CompareDefaults.horizontalPadding, vertical = 2.dp),
					overflow= TextOverflow.Ellipsis,
					maxLines= 1,
					style= LocalTextStyle.current.copy(color = AppTheme.colors.textPrimary)
				)
			}
			// Pushes the prices to the bottom of the card
			Spacer(Modifier.height(10.dp).weight(1f))
			ProductListPrice(
				state.price.listPrice,
				onListPriceClick,
				Modifier.padding(bottom = 2.dp).padding(horizontal = CompareDefaults.horizontalPadding)
			)
			ProductPrice(
				state.price.price,
				Modifier.padding(bottom = 16.dp).padding(horizontal = CompareDefaults.horizontalPadding)
			)
		}
	}
}
