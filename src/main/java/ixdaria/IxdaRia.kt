/*
 * Renders a product advertisement card as a ConstraintLayout with three children: an image panel
 * on the left, a content panel filling the rest of the width, and a wishlist icon laid over the
 * top-end corner. The content panel stacks an optional title, a rating bar and a row with the list
 * price and the current price. Each price shows a skeleton while its value is null. The card
 * merges its descendants' semantics, while the image, list price and wishlist icon clear their
 * own. Wishlist toggles go straight to the caller's onWishListToggle.
 */
package ixdaria

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.price.PriceSize
import app.price.ProductListPrice
import app.price.ProductPrice
import app.product.pricing.PromoPlacement as PriceType
import app.product.pricing.IxdaRia
import app.theme.Palette as AppColors
import app.theme.AppTheme
import app.tooling.adaptiveColor
import app.tooling.skeleton
import coil.compose.AsyncImage
import designsystem.R
import ratingbar.RatingBarWithLabel
import wishlist.icon.WishListIconConnected

/**
 * Used below only as the corner radius for the outer corners of the two panels, so together they
 * read as one rounded card.
 */
val defaultPadding = 16.dp

/**
 * [IxdaRia] to show an advertisement for a product
 *
 * @param data The data related to the product
 * @param onWishListToggle Invoked when the wishlist is clicked
 * @param modifier Modifier for the composable
 */
@Composable
fun IxdaRia(
    data: IxdaRia,
    onWishListToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
            },
    ) {
        // References used by the constrainAs blocks below to place the image panel, the content
        // panel and the wishlist icon relative to each other.
        val (image, content, wishlist) = createRefs()

        // Image part, rounded on the left side
        Box(
            modifier = Modifier
                .constrainAs(image) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The image panel takes its natural width, 104dp of image plus 10dp start and
                    // 4dp end padding, so 118dp. Its height stretches between the parent's top and
                    // bottom, so it matches the card height set by the content panel.
                    width = Dimension.preferredWrapContent
                    height = Dimension.fillToConstraints
                }
                .background(
                    color = AppColors.cardBackground,
                    shape = RoundedCornerShape(
                        topStart = defaultPadding,
                        bottomStart = defaultPadding,
                    ),
                ),
        ) {
            // The same placeholder drawable is shown while loading and on error. Darken blending
            // with the card background keeps the darker of each pixel and the tint, so light image
            // backgrounds take on the card colour.
            AsyncImage(
                model = data.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp, top = 25.dp, end = 4.dp, bottom = 16.dp)
                    .width(104.dp)
                    .clearAndSetSemantics {
                    },
                placeholder = painterResource(R.drawable.product_image_placeholder),
                error = painterResource(R.drawable.product_image_placeholder),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AppColors.cardBackground, BlendMode.Darken),
            )
        }

        // Content part, rounded on the right side
        Box(
            modifier = Modifier
                .constrainAs(content) {
                    // Starting at the image's end and using fillToConstraints width makes the
                    // content panel take whatever width remains after the image panel.
                    start.linkTo(image.end)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .background(
                    color = adaptiveColor(AppColors.cardBackground, AppColors.cardBackgroundDark),
                    shape = RoundedCornerShape(
                        topEnd = defaultPadding,
                        bottomEnd = defaultPadding,
                    ),
                ),
        ) {
            // The 38dp top padding keeps the text clear of the top band where the wishlist icon
            // sits.
            Column(
                modifier = Modifier
                    .padding(start = 10.dp, top = 38.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                // A null title is skipped entirely. Long titles are cut to two lines with an
                // ellipsis.
                data.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier.padding(top = 8.dp),
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.bodyMedium,
                    )
                }

                // The rating is not null-checked, unlike the title, so the rating bar is always
                // part of the card.
                data.rating.let { rating ->
                    RatingBarWithLabel(
                        rating.value,
                        rating.reviewCount,
                        rating.reviewsCountLabel,
                        Modifier.padding(top = 2.dp),
                    )
                }

                // The list price gets weight 1f and absorbs the spare width, which pushes the
                // current price to the end of the row.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val listPrice = data.pricing.listPrice
                    // The list price passes an empty lambda as its second argument. Its semantics
                    // are cleared, so it is left out of the merged accessibility content.
                    ProductListPrice(
                        listPrice,
                        {},
                        Modifier
                            .padding(top = 4.dp)
                            .weight(1f)
                            .fillMaxWidth()
                            .skeleton(listPrice.value == null)
                            .clearAndSetSemantics {
                            },
                        maxLines = 2,
                    )

                    // With a PROMO price type the price gets 8dp of top padding, otherwise 4dp.
                    // The skeleton modifier switches on while the price value is null.
                    val price = data.pricing.price
                    ProductPrice(
                        price = price,
                        size = PriceSize.medium,
                        horizontalAlignment = Alignment.End,
                        modifier = Modifier
                            .padding(top = if (price.type == PriceType.PROMO) 8.dp else 4.dp)
                            .skeleton(price.value == null),
                    )
                }
            }
        }

        // Declared last, so it is drawn over the content panel, 10dp in from the top and end
        // edges.
        WishListIconConnected(
            productId = data.id,
            onCheckedChange = onWishListToggle,
            modifier = Modifier
                .constrainAs(wishlist) {
                    top.linkTo(parent.top, margin = 10.dp)
                    end.linkTo(parent.end, margin = 10.dp)
                }
                .clearAndSetSemantics {
                },
        )
    }
}
