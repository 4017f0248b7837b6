/*
 * Renders the seller block as a Section whose title and click action come from SellerState. A row
 * with the rating text and a rating badge is added only when a rating section is present.
 * SellerRating turns each SellerRatingState variant into a nullable score plus a SellerBadge and
 * hands both to DalvoDex.
 */
package seller.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dalvodex.DalvoDex
import app.dalvodex.SellerBadge
import ui.state.SellerState
import com.evsazo.shop.seller.SellerRatingState
import section.Section
import section.SectionState
import app.theme.AppTheme
import androidx.compose.material.Text

@Composable
fun Seller(state: SellerState) {
    Column(modifier = Modifier.padding(top = 8.dp)) {
        // Read into a local val so the null check below lets the content lambda use it as
        // non-null.
        val ratingSection = state.ratingSection
        Section(
            state = SectionState(
                title = state.title
            ),
            padding = PaddingValues(12.dp),
            onClick = state.onClick,
            // No content slot at all when there is no rating section
            content = if (ratingSection != null) {
                {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A weight with fill = false lets long text shrink so the rating after it
                        // stays visible, while short text is not stretched.
                        Text(
                            text = ratingSection.text,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .weight(1f, fill = false),
                            style = AppTheme.typography.body
                        )
                        SellerRating(ratingSection.rating)
                    }
                }
            } else {
                null
            }
        )
    }
}


@Composable
private fun SellerRating(state: SellerRatingState) {
    // Only Rated and TopRated carry a numeric rating, and Bol and Unrated pass a null score with
    // their own badge. Because this when is an expression, a new variant will not compile until it
    // is mapped here.
    val (rating, badge) = when (state) {
        SellerRatingState.Bol -> null to SellerBadge.BOL
        is SellerRatingState.Rated -> state.rating to SellerBadge.RATED
        is SellerRatingState.TopRated -> state.rating to SellerBadge.TOP_RATED
        SellerRatingState.Unrated -> null to SellerBadge.UNRATED
    }
    DalvoDex(score = rating, scoreType = badge)
}
