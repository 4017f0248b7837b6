/*
 * Draws the successful basket state for phones as one full-screen column: a title bar, a
 * refreshable scrolling list, and an optional button fixed below the list. The list shows, in
 * order, the top summary, messages, basket items, the select toggle, the endorsement, payment
 * methods and the summary. Each optional part appears only when its field in the state is
 * non-null. Tapping the summary calls the host state's refresh handler, if a host state is
 * present.
 */
package app.basket.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import basket.button.BasketButton
import resources.StringRes as BasketStrings
import notification.NotificationCard
import com.evsazo.shop.basket2.ui.BasketState
import kotlinx.coroutines.flow.StateFlow
import shop.compose.material.Divider
import topbar.TopBar
import app.theme.AppTheme

@Composable
internal fun BasketScreenMobile(
    state: BasketState.Success,
    refreshFlow: StateFlow<Boolean>,
    modifier: Modifier = Modifier
) {
    // This can be null; the summary click then does nothing because of the safe call.
    val hostState = LocalBasketHostState.current
    // The caller's modifier is chained after fillMaxSize, so it adds to the full-screen sizing
    // rather than replacing it.
    Column(
        Modifier.fillMaxSize().then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(Modifier.padding(bottom = 8.dp), stringResource(BasketStrings.basketTitle))

        // A weight of 1f gives the refresh area all the height left after the title bar and
        // button. This keeps the button pinned at the bottom instead of pushed off screen.
        BasketSwipeRefresh(refreshFlow = refreshFlow, modifier = Modifier.weight(1f)) {
            LazyColumn {
                item {
                    // The item is always added, even when topSummary is null, but then it is
                    // empty. Its divider appears only together with the summary.
                    state.topSummary?.apply {
                        BasketTopSummary(
                            this, Modifier.padding(
                                horizontal = 16.dp,
                                vertical = 8.dp
                            )
                        )
                        Divider(color = AppTheme.colors.divider)
                    }
                }
                items(state.messages) { notification ->
                    NotificationCard(
                        notification, Modifier.padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp
                        )
                    )
                }
                // With three items, dividers are drawn before items 1 and 2, giving two in total.
                itemsIndexed(state.items) { index, entry ->
                    // Dividers only go between basket items
                    if (index > 0) {
                        Divider()
                    }
                    BasketItem(
                        entry,
                        state.showSelectDealLabel,
                        state.isSelectMember
                    )
                }
                // The null check is outside item, so no list entry exists without a subscription.
                state.selectSubscription?.let { subscription ->
                    item {
                        Divider()
                        BasketSelectToggle(
                            subscription, state.showSelectZeroPrice, modifier =
                            Modifier.padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp
                            )
                        )
                    }
                }
                state.endorsement?.let { endorsement ->
                    item {
                        Divider()
                        BasketEndorsementLabel(endorsement, Modifier.fillMaxWidth())
                    }
                }
                // Payment methods are the only section after the items that is always added.
                item {
                    Divider()
                    BasketPaymentMethods(country = state.userCountry)
                }
                state.summary?.let { summary ->
                    item {
                        BasketSummary(summary, onClick = {
                            hostState?.onRefresh()
                        })
                    }
                }

            }
        }
        // This sits outside the scrolling list, so the button stays visible while the list
        // scrolls.
        state.button?.apply {
            Divider(color = AppTheme.colors.divider)
            BasketButton(this, Modifier.padding(16.dp).fillMaxWidth())
        }

    }


}
