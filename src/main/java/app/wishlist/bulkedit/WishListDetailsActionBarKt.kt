/*
 * Draws a row of action buttons, one for each item in the given list. Each button shows the item's
 * string and icon resources and calls the item's onClick when pressed. An empty list gives an
 * empty row inside the box.
 */
package app.wishlist.bulkedit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState

@Composable
fun renderActionBar(
    actionBarItems: List<WishListDetailsState.ContentState.ActionBarItem>,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier, contentAlignment = Alignment.CenterStart
    ) {
        // Height is set to IntrinsicSize.Min so the row is measured from its children's minimum
        // intrinsic height. The 8dp bottom padding keeps space below the strip.
        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Titles and icons are looked up during composition, so every item must carry valid
            // string and drawable resource ids.
            actionBarItems.forEach { actionBarItem ->
                ActionButton(
                    title = stringResource(actionBarItem.title),
                    painter = painterResource(actionBarItem.icon),
                    onClick = actionBarItem.onClick
                )
            }
        }
    }
}
