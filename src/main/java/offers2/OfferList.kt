/*
 * Renders product offers as a bar of sort chips, a divider and a lazily built list, either as one
 * list or split across two tabs for new and second-hand offers. Neither public entry point holds
 * state: the selected tab, the sort options and their selection all arrive as arguments, and every
 * click goes back through a callback. The caller must therefore recompose with new values for
 * anything on screen to change. The removeComment flag chosen by each entry point reaches every
 * row inverted, as showDetails.
 */
package offers2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.offers2.OfferSortOption
import app.offers2.OffersState
import resources.StringRes
import app.theme.AppTheme
import com.evsazo.shop.product.data.offer.Offer
import shop.compose.material.Divider as HorizontalDivider
import shop.compose.material.ShopFilterChip

/**
 * When selectable is true, rows are built with details hidden; when it is false, they show
 * details.
 */
@Composable
fun SingleOfferList(
    offers: List<Offer>,
    sortOptions: List<OfferSortOption>,
    selectable: Boolean,
    onOfferClicked: (Offer) -> Unit,
    onAddToBasketClicked: (Offer) -> Unit,
    onCommentClicked: (Offer) -> Unit,
    onSortOptionClicked: (OfferSortOption) -> Unit
) {
    // The sort bar, divider and list are emitted as siblings, so the caller's layout scope decides
    // how they are arranged.
    OfferSortingBar(sortOptions = sortOptions, onSortOptionClicked = onSortOptionClicked)
    HorizontalDivider()
    OfferList(
        offers = offers,
        removeComment = selectable,
        onOfferClicked = onOfferClicked,
        onAddToBasketClicked = onAddToBasketClicked,
        onCommentClicked = onCommentClicked,
    )
}

@Composable
fun TabbedOfferList(
    content: OffersState.Content,
    selectedTab: Int,
    onOfferClicked: (Offer) -> Unit,
    onAddToBasketClicked: (Offer) -> Unit,
    onSortOptionClicked: (OfferSortOption) -> Unit,
    onCommentClicked: (Offer) -> Unit,
    onNewTabClicked: () -> Unit,
    onSecondHandTabClicked: () -> Unit,
) {
    // Each tab label formats its list's size into the string resource, so three new offers fill
    // the new-offers label with 3.
    TabRow(
        selectedTabIndex = selectedTab,
        backgroundColor = AppTheme.colors.surface,
        contentColor = AppTheme.colors.onSurface,
    ) {
        BolTab(
            text = stringResource(StringRes.newOffersTab, content.newOffers.size),
            selected = selectedTab == 0,
            onClick = onNewTabClicked,
        )
        BolTab(
            text = stringResource(StringRes.secondHandOffersTab, content.secondHandOffers.size),
            selected = selectedTab == 1,
            onClick = onSecondHandTabClicked,
        )
    }

    // Any selectedTab other than 0 takes the second-hand sort options.
    OfferSortingBar(sortOptions = if (selectedTab == 0) content.newSortOptions else content.secondHandSortOptions, onSortOptionClicked = onSortOptionClicked)
    HorizontalDivider()

    // Only indices 0 and 1 render a list, so any other value shows the tabs and sort bar with no
    // list below them. Tab 0 hides row details and tab 1 shows them.
    when (selectedTab) {
        0 -> OfferList(
            offers = content.newOffers,
            removeComment = true,
            onOfferClicked = onOfferClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            onCommentClicked = onCommentClicked,
        )
        1 -> OfferList(
            offers = content.secondHandOffers,
            removeComment = false,
            onOfferClicked = onOfferClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            onCommentClicked = onCommentClicked,
        )
    }
}

@Composable
private fun BolTab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Tab(
        selected = selected,
        onClick = onClick,
    ) {
        // An unselected tab draws the primary colour at alpha 0.5, so the selected tab stands out
        // at full strength.
        val tint = if (selected) AppTheme.colors.primary else AppTheme.colors.primary.copy(alpha = 0.5f)
        Text(
            text = text,
            modifier = Modifier.padding(16.dp),
            style = AppTheme.typography.labelLarge.copy(color = tint)
        )
    }
}

@Composable
private fun OfferSortingBar(
    sortOptions: List<OfferSortOption>,
    onSortOptionClicked: (OfferSortOption) -> Unit,
) {
    FlowRow(
        label = stringResource(StringRes.sortOffersLabel),
    ) {
        // Spacers go only between chips, so three options get two 8dp gaps. Each chip's selection
        // is read from option.isSelected and is not held here.
        sortOptions.forEachIndexed { index, option ->
            if (index > 0) Spacer(modifier = Modifier.width(8.dp))
            ShopFilterChip(
                label = option.label,
                selected = option.isSelected,
                onClick = { onSortOptionClicked(option) },
            )
        }
    }
}

@Composable
private fun OfferList(
    offers: List<Offer>,
    removeComment: Boolean,
    onOfferClicked: (Offer) -> Unit,
    onAddToBasketClicked: (Offer) -> Unit,
    onCommentClicked: (Offer) -> Unit,
) {
    LazyColumn {
        // A divider comes before every row but the first, so n offers get n - 1 dividers.
        itemsIndexed(offers) { rowIndex, offer ->
            if (rowIndex > 0) HorizontalDivider()
            // The icon shows only when the offer's flag is exactly false. Each callback lambda
            // captures the offer of its own row.
            OfferItem(
                offer = offer,
                showDetails = !removeComment,
                showIcon = offer.bolcom == false,
                onAddToBasketClicked = { onAddToBasketClicked(offer) },
                onCommentClicked = { onCommentClicked(offer) },
                onClick = { onOfferClicked(offer) },
            )
        }
    }
}
