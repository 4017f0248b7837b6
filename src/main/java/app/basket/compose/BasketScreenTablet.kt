/*
 * Lays out a successful basket state for a wide screen: a top bar, then one notification card per
 * message, then a row that splits the width between a refreshable product list and a scrolling
 * details panel. BasketScreenTablet builds the outer column and passes the same state to both
 * private builders. Those builders are RowScope extensions so they can call weight inside that
 * row. The only state held here is the details panel's scroll position; everything shown is read
 * from the state passed in.
 */
package app.basket.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import basket.button.BasketButton
import resources.StringRes as BasketStrings
import com.evsazo.shop.basket2.ui.BasketState
import notification.NotificationCard
import kotlinx.coroutines.flow.StateFlow
import shop.compose.material.Divider
import topbar.TopBar

@Composable
fun BasketScreenTablet(
    state: BasketState.Success,
    refreshFlow: StateFlow<Boolean>,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is chained after fillMaxSize with then, so it adds to the full-size
    // default rather than replacing it.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
    ) {
        // Top bar
        TopBar(title = stringResource(BasketStrings.basketTitle))

        // An empty message list draws no cards and adds no extra spacing.
        state.messages.forEach {
            NotificationCard(it, modifier = Modifier.padding(horizontal = 8.dp))
        }

        // Products and details side by side
        Row(
            modifier = Modifier.fillMaxHeight()
        ) {
            // Products sit on the left and details on the right; their weights of 0.6 and 0.4 sum
            // to 1, so together they take the full row width.
            ProductColumn(state, refreshFlow)
            DetailsColumn(state)
        }
    }
}

@Composable
private fun RowScope.DetailsColumn(
    state: BasketState.Success
){

    // Remembered so the panel keeps its scroll offset across recompositions.
    val scrollState = rememberScrollState()

    // Background comes before padding, so the padded margin is painted too; weight 0.4 is only
    // valid because this runs in RowScope.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxHeight()
            .background(AppTheme.colors.background)
            .weight(0.4f)
            .padding(16.dp)
    ) {
        // Each optional section is drawn only when its field is non-null, and a missing section
        // leaves no gap in the spacing.
        state.topSummary?.let {
            BasketTopSummary(data = it)
        }

        state.summary?.let {
            BasketSummary(data = it)
        }

        state.selectSubscription?.let {
            BasketSelectToggle(
                data = it,
                isEnabled = state.showSelectZeroPrice
            )
        }

        state.button?.let {
            BasketButton(
                it,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Payment methods are always shown; scale enlarges only the drawing, not the space it
        // takes in the layout, so it may overlap neighbours.
        BasketPaymentMethods(
            country = state.userCountry,
            modifier = Modifier.scale(1.2f)
        )

        // The divider is tied to the endorsement, so it never appears on its own.
        state.endorsement?.let {
            Divider()
            BasketEndorsementLabel(
                data = it,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun RowScope.ProductColumn(
    state: BasketState.Success,
    refreshFlow: StateFlow<Boolean>
) {
    BasketSwipeRefresh(
        refreshFlow = refreshFlow,
        Modifier.fillMaxHeight().weight(0.6f)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A divider goes before every item except the first, so three items get two dividers.
            itemsIndexed(state.items) { index, item ->
                if (index > 0) {
                    Divider()
                }
                BasketItem(
                    item = item,
                    isSelectOffer = state.showSelectDealLabel,
                    isQuantityAdjustable = state.selectSubscription?.isAddedToBasket ?: false
                )
            }
        }
    }
}
