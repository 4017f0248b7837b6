/*
 * Renders one offer as a card. A header row shows the seller's rating, the seller's name and an
 * optional select icon. Optional condition and comment lines follow, then a price block beside an
 * add-to-basket button. The composable keeps no state: it reads only the given Offer and reports
 * taps through its three callbacks. sellerRatingType turns the offer's rating state into the
 * SellerBadge kind that the header passes to DalvoDex.
 */
package offers2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dalvodex.SellerBadge
import app.dalvodex.DalvoDex
import app.theme.AppTheme
import app.ui.components.AppIconButton
import app.ui.components.ButtonStyle2
import app.ui.components.PainterIcon2
import com.evsazo.shop.product.data.offer.Offer
import com.evsazo.shop.seller.SellerRatingState
import icons.R as IconR
import strings.R

/**
 * showIcon does two jobs: it shows the select icon and it enables the tap on the whole card, so a
 * card without the icon ignores taps. showDetails only controls the condition and comment lines.
 */
@Composable
fun OfferItem(offer: Offer,
              showDetails: Boolean,
              showIcon: Boolean,
              onAddToBasketClicked: () -> Unit,
              onCommentClicked: () -> Unit,
              onClick: () -> Unit,
              modifier: Modifier = Modifier) {
    // clickable comes before padding, so the 12dp padding is part of the tap area.
    Column(
        modifier = modifier
                .clickable(enabled = showIcon, onClick = { onClick() })
                .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The score is null when the seller or its rating is missing. The badge kind comes
            // from offer.sellerRating, not from the seller object.
            DalvoDex(
                score = offer.seller?.sellerRating?.sellerRating,
                scoreType = sellerRatingType(offer)
            )
            Spacer(Modifier.width(8.dp))
            // weight(1f) lets the name take the free width and pushes the icon to the row's end. A
            // missing seller shows empty text.
            Text(
                text = offer.seller?.displayName ?: "",
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.body1
            )
            if (showIcon) {
                Icon(
                    painter = painterResource(IconR.drawable.ic_select),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = AppTheme.colors.iconTint
                )
            }
        }
        if (showDetails) {

            // Each detail line is drawn only when its field is non-null. The condition value is
            // formatted into the string resource.
            offer.condition?.let {
                Text(
                    text = stringResource(R.string.offers_dialog_offer_condition, it),
                    modifier = Modifier.padding(top = 8.dp),
                    style = AppTheme.typography.body1
                )
            }

            offer.comment?.let {
                // This text has its own clickable inside the card, so taps on the comment call
                // onCommentClicked. Long comments are cut to three lines with an ellipsis.
                Text(
                    text = it,
                    modifier = Modifier
                            .clickable(onClick = { onCommentClicked() })
                            .padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTheme.typography.body2
                )
            }
        }

        Row(modifier = Modifier.padding(top = 8.dp)) {
            // weight(1f) gives this column all the width the basket button leaves.
            Column(modifier = Modifier.weight(1f)) {
                Row {
                    offer.price?.let {
                        Text(
                            text = stringResource(R.string.offers_dialog_price, it),
                            style = AppTheme.typography.headline.copy(color = AppTheme.colors.priceText)
                        )
                    }

                    offer.serviceCosts?.let {
                        Text(text = stringResource(id = R.string.offers_dialog_plus_service, it), style = AppTheme.typography.caption)
                    }
                }

                // The spacer sits inside the let, so no gap appears when there is no availability
                // text.
                offer.availabilityDescription?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = it,
                        style = AppTheme.typography.label.copy(color = AppTheme.colors.availabilityText)
                    )
                }
                // Only whether selectOffer is non-null matters here; its value is never read.
                offer.selectOffer?.let {
                    Text(text = stringResource(id = R.string.offer_communications_select_offer_indicator), style = AppTheme.typography.highlight)
                }
            }

            // The basket button shows on every card, whatever showDetails and showIcon are.
            AppIconButton(
                PainterIcon2(painterResource(IconR.drawable.ic_basket), stringResource(R.string.offers_dialog_add_basket)),
                onAddToBasketClicked,
                style = ButtonStyle2.primaryButton()
            )
        }
    }
}

/**
 * Bol is matched by equality and the other states by type. Any other value, null included, gives
 * UNAVAILABLE.
 */
private fun sellerRatingType(offer: Offer) = when (offer.sellerRating) {
    SellerRatingState.Bol -> SellerBadge.BOL
    is SellerRatingState.Rated -> SellerBadge.RATED
    is SellerRatingState.TopRated -> SellerBadge.TOP_RATED
    is SellerRatingState.Unrated -> SellerBadge.UNRATED
    else -> SellerBadge.UNAVAILABLE
}
