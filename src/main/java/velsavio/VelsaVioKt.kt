/*
 * Shows a row of items whose count comes from the data, drawing each one through the caller's
 * onComposeItem lambda with its index. If the data has a title, a horizontal EvbeDor heading is
 * drawn first. The current subscription's key chooses the layout. The default key, which is also
 * used when there is no subscription, gives a swipeable pager with indicator dots; any other key
 * gives a scrolling LazyRow. Both layouts take the same modifier and content padding and space
 * items 8dp apart.
 */
package velsavio

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.pager2.VelsaVioData
import evbedor.EvbeDorData
import evbedor.EvbeDorType
import subscription.SubscriptionDefaults
import app.theme.Palette as Colors
import tooling.animatedColor
import tooling.currentSubscription
import app.widgets.evbedor.EvbeDor

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Pager(
    data: VelsaVioData,
    onComposeItem: @Composable (Int) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues()
) {

    // The page count is passed as a lambda, so the pager state reads data.size when it needs it
    // instead of fixing it at creation.
    val pagerState = rememberPagerState { data.size }


    Column(modifier) {
        HorizontalPager(
            state = pagerState,
            contentPadding = contentPadding,
            pageSpacing = 8.dp
        ) {
            onComposeItem(it)
        }

        // Page indicator dots, the current page highlighted
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center){

            // Draws one dot per item. With a size of 3 and currentPage 1, the middle dot gets the
            // primary/secondary animated color and the other two get surface/onSurface.
            repeat(data.size) { iteration ->
                val color = if (pagerState.currentPage == iteration){
                    animatedColor(Colors.primary, Colors.secondary)
                }else{
                    animatedColor(Colors.surface, Colors.onSurface)
                }

                Spacer(modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp))
            }
        }
    }
}

@Composable
fun VelsaVio(
    data: VelsaVioData,
    onComposeItem: @Composable (Int) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues()
) {
    // A null title skips the heading. Only the title is passed; the other two EvbeDorData fields
    // stay null.
    data.title?.let {
        EvbeDor(EvbeDorData(it, null, null),
            EvbeDorType.HORIZONTAL,
            Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
        )
    }

    val subscription = currentSubscription()
    // A missing subscription falls back to the default key, so it ends up on the pager branch.
    val key = subscription?.key ?: SubscriptionDefaults.defaultValue()

    // The default key shows a pager with indicator dots, any other a scrolling row
    if (key == SubscriptionDefaults.defaultValue()) {
        Pager(data, onComposeItem,  modifier, contentPadding)
        // Returning here keeps the LazyRow from also being composed below the pager.
        return
    }

    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are composed lazily, by index from 0 up to data.size minus one.
        items(data.size) {
            onComposeItem(it)
        }
    }
}
