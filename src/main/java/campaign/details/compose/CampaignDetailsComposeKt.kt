/*
 * Renders the campaign details screen from a view model's UI state, choosing a loading view, an
 * error view with retry, or the campaign content. CampaignDetailsScreen collects the state and
 * turns each user action into a CampaignUiEvent. CampaignDetailsContent hosts the scaffold and top
 * bar, and SuccessState chooses between a single-column LazyColumn and a fixed-column grid. Both
 * layouts emit the same sections in the same order: hero, flash deals, party, day deals, promotion
 * cards, product carousel, mivaNo and SEO snippet. Each click callback is passed down unchanged
 * from the screen to the section composables.
 */
package campaign.details.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsazo.shop.campaign.details.ui.CampaignDetailsViewModel
import com.evsazo.shop.campaign.details.ui.CampaignUiEvent
import com.evsazo.shop.campaign.details.ui.CampaignUiState
import shop.compose.material.ShopScaffold as AppScaffold
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.storefront3.TextSnippetComponent
import talreria.EvbeDor
import app.storefront.details.TextSnippetSection as TextSnippet
import app.storefront.details.TextSnippetTabletSection as TextSnippetWide
import app.ui.animation.fadeIfTracked
import app.wishlist.host.WishListHost
import buttons.BackButton
import campaign.CampaignDetailsData
import evlerix.ui.EvleRixCampaign
import selvonia.ui.PartySection
import productcarousel2.ProductCarousel
import talreria.CarouselOrientation
import mivano.ui.MivaNoSection
import topbar.TopBar as TopBarTitle

/**
 * Stateless body of the screen: it takes the state and callbacks as parameters, so it can be shown
 * with any CampaignUiState without a view model.
 */
@Composable
fun CampaignDetailsContent(
    campaignDetailsState: CampaignUiState,
    onBackClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onClick: (String) -> Unit,
    onEvleRixClick: (String, String?) -> Unit,
    onPromoCardClick: (String, String?) -> Unit,
) {
    // Starts empty and is written only in the Success branch, so during Loading or Error the top
    // bar keeps whatever title was last set.
    var heroTitle by remember { mutableStateOf("") }
    WishListHost {
        AppScaffold(
            topBar = {
                TopBarTitle(
                    title = heroTitle,
                    centerTitle = false,
                    navigationIcon = {
                        BackButton(onBackClick)
                    },
                )
            },
        ) {
            // Only the Loading, Error and Success cases draw anything; the else branch leaves the
            // scaffold body empty for any other state.
            when (campaignDetailsState) {
                is CampaignUiState.Loading -> LoadingIndicator()
                is CampaignUiState.Error -> ErrorView(onRetry = onRefreshClick)
                is CampaignUiState.Success -> {
                    // The content is composed before heroTitle is assigned below; the assignment
                    // changes remembered state, so the top bar recomposes with the new title.
                    SuccessState(
                        state = campaignDetailsState,
                        onClick = onClick,
                        onEvleRixClick = onEvleRixClick,
                        onPromoCardClick = onPromoCardClick,
                        onCampaignRefresh = onRefreshClick,
                    )

                    val data = campaignDetailsState.campaignDetailsData
                    // Prefer the hero banner title; without a hero banner use the flash deals banner title.
                    heroTitle = if (data.heroBannerData != null) {
                        // The hero banner's title may still be null, in which case the top bar
                        // shows an empty title rather than falling back to the flash deals title.
                        data.heroBannerData.title ?: ""
                    } else {
                        data.flashDealsHeroBanner?.title ?: ""
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Collecting uiState makes the screen recompose on every new state the view model emits.
 */
@Composable
fun CampaignDetailsScreen(viewModel: CampaignDetailsViewModel) {
    val state by viewModel.uiState.collectAsState()

    // Day deal clicks and plain clicks both send CampaignUiEvent.OnClick; day deals also pass
    // their promo parameter. Promotion card clicks in carousels send OnProductCardClick instead.
    CampaignDetailsContent(
        campaignDetailsState = state,
        onBackClick = { viewModel.onEvent(CampaignUiEvent.BackArrow) },
        onRefreshClick = { viewModel.onEvent(CampaignUiEvent.Refresh) },
        onClick = { viewModel.onEvent(CampaignUiEvent.OnClick(it)) },
        onEvleRixClick = { id, promoCode -> viewModel.onEvent(CampaignUiEvent.OnClick(id, promoCode)) },
        onPromoCardClick = { id, promoCode -> viewModel.onEvent(CampaignUiEvent.OnProductCardClick(id, promoCode)) },
    )
}

/**
 * Wide layout: sections that fill a whole row span all columns, while day deals and promotion
 * cards take one cell each. For example, with 3 columns, 5 day deals fill one row of 3 and a
 * second row of 2.
 */
@Composable
fun CampaignGridItems(
    data: CampaignDetailsData,
    columns: Int,
    onClick: (String) -> Unit,
    onEvleRixClick: (String, String?) -> Unit,
    onPromoCardClick: (String, String?) -> Unit,
    onCampaignRefresh: () -> Unit,
) {
    // The negative horizontal spacing makes neighbouring cells overlap by 16dp instead of leaving
    // a gap.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.fadeIfTracked(data.m2),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy((-16).dp),
    ) {
        // Unlike the other optional sections, this full-width item is added even when
        // heroBannerData is null; it then has no content but still takes a row and its vertical
        // spacing. Font sizes are derived from the column count.
        item(span = { GridItemSpan(columns) }) {
            data.heroBannerData?.let {
                HeroBannerBigScreen(
                    it.title,
                    it.subtitle,
                    it.imageUrlLandscape,
                    it.backgroundColor,
                    CampaignGridLayout.titleFontSize(columns),
                    CampaignGridLayout.subtitleFontSize(columns),
                    data.m2,
                )
            }
        }

        // Flash deals get the refresh callback, so this section can ask the view model to reload
        // the campaign.
        data.flashDealsHeroBanner?.let {
            item(span = { GridItemSpan(columns) }) {
                FlashDealsContent(
                    flashDealHero = it,
                    flashDeals = data.flashDeals,
                    onClick = onClick,
                    onPromoCardClick = onPromoCardClick,
                    onCampaignRefresh = onCampaignRefresh
                )
            }
        }

        data.party?.let {
            item(span = { GridItemSpan(columns) }) {
                PartySection(
                    data = it,
                    evbeDorType = CarouselOrientation.HORIZONTAL,
                    onClick = onClick,
                )
            }
        }
        // No item keys are given, so grid cells are identified by their position in the list.
        items(data.dayDeals) { evleRix ->
            EvleRixCampaign(
                data = evleRix,
                onClick = { onEvleRixClick(evleRix.url, evleRix.promoParameter) }
            )
        }
        // Promotion cards follow the day deals in the same flow of one-cell items, so a row can
        // hold both kinds.
        items(data.promotionCardsData) { promotionCardData ->
            PromotionCard(
                promotionCardData, onClick = onClick,
            )
        }
        data.productCarousel?.let {
            item(span = { GridItemSpan(columns) }) {
                ProductCarousel(
                    it, CarouselOrientation.HORIZONTAL,
                    onPromoCardClick = onPromoCardClick
                )
            }
        }
        data.mivaNo?.let {
            item(span = { GridItemSpan(columns) }) {
                mivano.ui.MivaNoSection(
                    it, CarouselOrientation.HORIZONTAL,
                    onClick = onClick
                )
            }
        }
        // The SEO snippet uses the tablet text section; the narrow layout uses the regular one for
        // the same data.
        data.seoSnippet?.let {
            item(span = { GridItemSpan(columns) }) {
                TextSnippetWide(TextSnippetComponent(EvbeDor(null, null), it))
            }
        }
    }
}

/**
 * Narrow layout: each present section is one list item, and sections that scroll sideways use
 * VERTICAL orientation here instead of HORIZONTAL.
 */
@Composable
fun CampaignItems(
    data: CampaignDetailsData,
    onClick: (String) -> Unit,
    onEvleRixClick: (String, String?) -> Unit,
    onPromoCardClick: (String, String?) -> Unit,
    onCampaignRefresh: () -> Unit,
) {
    // Same fade modifier and 16dp vertical spacing as the grid, so both layouts space their
    // sections alike.
    LazyColumn(
        modifier = Modifier.fadeIfTracked(data.m2),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Here the hero item is added only when the banner exists, and it uses imageUrl where the
        // grid uses imageUrlLandscape.
        data.heroBannerData?.let {
            item {
                HeroBanner(
                    it.title,
                    it.subtitle,
                    it.imageUrl,
                    it.backgroundColor,
                    data.m2
                )
            }
        }
        data.flashDealsHeroBanner?.let {
            item {
                FlashDealsContent(
                    flashDealHero = it,
                    flashDeals = data.flashDeals,
                    onClick = onClick,
                    onPromoCardClick = onPromoCardClick,
                    onCampaignRefresh = onCampaignRefresh
                )
            }
        }
        data.party?.let {
            item {
                PartySection(
                    data = it,
                    evbeDorType = CarouselOrientation.VERTICAL,
                    onClick = onClick,
                )
            }
        }
        // The click handler builds the event from the item's own url and promoParameter, so one
        // handler serves every day deal.
        items(data.dayDeals) { evleRix ->
            EvleRixCampaign(
                data = evleRix,
                onClick = { onEvleRixClick(evleRix.url, evleRix.promoParameter) },
            )
        }
        items(data.promotionCardsData) { promotionCardData ->
            PromotionCard(
                promotionCardData, onClick = onClick,
            )
        }
        data.productCarousel?.let {
            item {
                ProductCarousel(
                    it, orientation = CarouselOrientation.VERTICAL,
                    onPromoCardClick = onPromoCardClick,
                )
            }
        }
        data.mivaNo?.let {
            item {
                mivano.ui.MivaNoSection(
                    it, evbeDorType = CarouselOrientation.VERTICAL,
                    onClick = onClick,
                )
            }
        }
        // A missing snippet adds no item, so the list ends with the last section that has data.
        data.seoSnippet?.let {
            item {
                TextSnippet(TextSnippetComponent(EvbeDor(null, null), it))
            }
        }
    }
}

/**
 * Receives the Success state so the layouts can read its campaign data;
 * CampaignGridLayout.columnCount() decides which layout is composed.
 */
@Composable
fun SuccessState(
    state: CampaignUiState.Success,
    onClick: (String) -> Unit,
    onEvleRixClick: (String, String?) -> Unit,
    onPromoCardClick: (String, String?) -> Unit,
    onCampaignRefresh: () -> Unit,
) {
    // A single column uses the list layout, more columns use the grid.
    if (CampaignGridLayout.columnCount() == 1) {
        CampaignItems(
            data = state.campaignDetailsData,
            onClick = onClick,
            onEvleRixClick = onEvleRixClick,
            onPromoCardClick = onPromoCardClick,
            onCampaignRefresh = onCampaignRefresh,
        )
    } else {
        // The column count read here is the same value as in the check above, so the grid always
        // has at least two columns.
        CampaignGridItems(
            data = state.campaignDetailsData,
            columns = CampaignGridLayout.columnCount(),
            onClick = onClick,
            onEvleRixClick = onEvleRixClick,
            onPromoCardClick = onPromoCardClick,
            onCampaignRefresh = onCampaignRefresh,
        )
    }
}
