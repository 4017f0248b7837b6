/*
 * Renders a storefront details page from a StorefrontViewModel's state. StorefrontDetailsScreen
 * collects the view model's state flow and turns each UI callback into a StorefrontEvent sent back
 * to it, while StorefrontDetailsContent only reads the state it is given and calls its callbacks.
 * Inside a wish list host and a scaffold with a back button and a title, a success state is laid
 * out by one of two builders chosen by the column count from StorefrontDetailsDefaults, a loading
 * state shows an indicator, and any other state shows an error view. Both builders emit items in
 * the same order: the optional mellaTro header, then each middleSlot component in list order, then
 * the optional gift card checker. The grid builder uses horizontal carousels and the Tablet-named
 * section variants, and the single-column builder uses vertical carousels and the plain sections.
 */
package app.storefront.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.storefront3.ArticleSectionData
import app.storefront3.BannerSectionData
import app.storefront3.CategoryList
import app.storefront3.CategoryNavigationComponent
import app.storefront3.EditorialComponent
import app.storefront3.PartyComponent
import app.storefront3.ProductCarouselComponent
import app.storefront3.StorefrontDetails
import app.storefront3.TextSnippetComponent
import app.storefront3.VideoCardData
import app.ui.animation.fadeIfTracked
import app.video.VideoCard
import app.wishlist.host.WishListHost
import buttons.BackButton
import mellatro.compose.MellaTroSection
import mellatro.compose.MellaTroTabletSection
import com.evsazo.shop.storefront.ui.StorefrontEvent
import com.evsazo.shop.storefront.ui.StorefrontState
import com.evsazo.shop.storefront.ui.StorefrontViewModel
import bralarel.ui.InformationSection
import selvonia.ui.PartySection
import productcarousel2.ProductCarousel
import shop.compose.material.ShopScaffold
import talreria.CarouselOrientation
import mivano.ui.MivaNoSection
import topbar.TopBar

@Composable
internal fun StorefrontDetailsScreen(viewModel: StorefrontViewModel) {
    // Delegating with by makes each new emission of stateFlow recompose this function, so the
    // content below always gets the latest state.
    val state by viewModel.stateFlow.collectAsState()
    // Each callback maps to exactly one event: item clicks carry their string, promo card clicks
    // carry an id plus an optional url, and refresh and back carry nothing.
    StorefrontDetailsContent(
        storeFrontDetailsState = state,
        onClick = {
            viewModel.onEvent(StorefrontEvent.OnItemClicked(it))
        },
        onRefreshClick = {
            viewModel.onEvent(StorefrontEvent.Refresh)
        },
        onBackArrowClicked = {
            viewModel.onEvent(StorefrontEvent.BackArrow)
        },
        onPromoCardClick = { id, url ->
            viewModel.onEvent(StorefrontEvent.OnProductCardClick(id, url))
        },
    )
}

@Composable
fun StorefrontDetailsContent(
    storeFrontDetailsState: StorefrontState,
    onClick: (String) -> Unit,
    onRefreshClick: () -> Unit,
    onBackArrowClicked: () -> Unit,
    onPromoCardClick: (String, String?) -> Unit,
) {
    WishListHost {
        ShopScaffold(
            topBar = {
                TopBar(
                    navigationIcon = {
                        BackButton(onBackArrowClicked)
                    },
                    title = getStorefrontTitle(storeFrontDetailsState),
                    centerTitle = false,
                )
            },
        ) {
            // Only SuccessState has storefront details to draw; LoadingState gets the indicator,
            // and every other state, whatever its type, falls through to the error view.
            if (storeFrontDetailsState is StorefrontState.SuccessState) {
                // The single-column list is used only when the count is exactly 1; any other count
                // builds the grid, so a count of 3 gives a three-column grid.
                if (StorefrontDetailsDefaults.INSTANCE.getColumnCount(currentComposer, 0) == 1) {
                    showStorefrontItems(
                        storefront = storeFrontDetailsState.storefrontDetails,
                        onClick = onClick,
                        onPromoCardClick = onPromoCardClick,
                    )
                } else {
                    showStorefrontGridItems(
                        storefront = storeFrontDetailsState.storefrontDetails,
                        onClick = onClick,
                        onPromoCardClick = onPromoCardClick,
                    )
                }
            } else if (storeFrontDetailsState is StorefrontState.LoadingState) {
                LoadingIndicator()
            } else {
                // The retry button does not reload anything by itself; it sends a Refresh event,
                // and the view model must emit a new state for this screen to change.
                ErrorView(onClickRefresh = onRefreshClick)
            }
        }
    }
}

/**
 * Only a success state carries details to take a title from; loading and error states yield the
 * empty string.
 */
private fun getStorefrontTitle(state: StorefrontState) =
    if (state is StorefrontState.SuccessState) state.storefrontDetails.title else ""

@Composable
private fun showStorefrontGridItems(
    storefront: StorefrontDetails,
    onClick: (String) -> Unit,
    onPromoCardClick: (String, String?) -> Unit,
) {
    // The same count feeds GridCells.Fixed and every full-width span below, so a section's span
    // always equals the grid's width and it takes a whole row.
    val columnCount = StorefrontDetailsDefaults.INSTANCE.getColumnCount(currentComposer, 0)
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnCount),
        modifier = StorefrontDetailsDefaults.INSTANCE.getContentModifier(currentComposer, 0)
            .fadeIfTracked(storefront.m2),
        horizontalArrangement = Arrangement.spacedBy((-16).dp),
    ) {
        // With no mellaTro data, no header item is added and the grid starts directly with the
        // middleSlot sections.
        storefront.mellaTro?.let {
            item(span = { GridItemSpan(columnCount) }) {
                MellaTroTabletSection(data = it, onClick = onClick)
            }
        }
        // Sections appear in the order of middleSlot; a component type not matched below hits the
        // else branch and adds no item at all.
        storefront.middleSlot.forEach { component ->
            when (component) {
                is CategoryList -> {
                    // Each lorsario card fills one cell, so cards flow columnCount per row.
                    // With 5 cards and 3 columns they fill a row of 3, then a row of 2.
                    items(component.items.size) { index ->
                        LorsarioCard(
                            data = component.items[index],
                            onItemClicked = onClick,
                        )
                    }
                    item(span = { GridItemSpan(columnCount) }) {
                        // Empty full-width item that ends the lorsario row
                    }
                }

                is BannerSectionData -> {
                    // Like every non-lorsario section, this spans all columns and gets a full
                    // row of its own.
                    item(span = { GridItemSpan(columnCount) }) {
                        // Only the banner's mivaNo field is passed on, not the whole component,
                        // unlike the editorial and category navigation sections.
                        MivaNoSection(
                            data = component.mivaNo,
                            evbeDorType = CarouselOrientation.HORIZONTAL,
                            onClick = onClick,
                        )
                    }
                }

                is EditorialComponent -> {
                    item(span = { GridItemSpan(columnCount) }) {
                        // Editorial content gets the tablet variant here, while the list builder
                        // uses EditorialSection for the same component.
                        EditorialTabletSection(
                            data = component,
                            onClick = onClick,
                        )
                    }
                }

                is CategoryNavigationComponent -> {
                    item(span = { GridItemSpan(columnCount) }) {
                        // Four entries per row in the grid versus two in the list builder; the
                        // carousel orientation also differs between the two builders.
                        CategoryNavigationSection(
                            data = component,
                            itemsPerRow = 4,
                            evbeDorType = CarouselOrientation.HORIZONTAL,
                            onItemClicked = onClick,
                        )
                    }
                }
                is TextSnippetComponent -> {
                    item(span = { GridItemSpan(columnCount) }) {
                        TextSnippetTabletSection(
                            textSnippetComponent = component,
                        )
                    }
                }

                is ProductCarouselComponent -> {
                    item(span = { GridItemSpan(columnCount) }) {
                        // This is the only section wired to onPromoCardClick, so a card's id and
                        // optional url reach the view model as an OnProductCardClick event rather
                        // than as a plain click.
                        ProductCarousel(
                            data = component.products,
                            onPromoCardClick = onPromoCardClick,
                            orientation = CarouselOrientation.HORIZONTAL,
                        )
                    }
                }

                is PartyComponent -> {
                    item(span = { GridItemSpan(columnCount) }) {
                        PartySection(
                            data = component.parties,
                            evbeDorType = CarouselOrientation.HORIZONTAL,
                            onClick = onClick,
                        )
                    }
                }

                is ArticleSectionData -> {
                    // The article is read once, outside the item lambda, and the lambda captures
                    // that value.
                    val article = component.article
                    item(span = { GridItemSpan(columnCount) }) {
                        InformationSection(
                            data = article,
                            onClick = onClick,
                        )
                    }
                }

                is VideoCardData -> {
                    item(span = { GridItemSpan(columnCount) }) {
                        VideoCard(
                            onLinkClick = { component.content.url?.let { onClick(it) } },
                            content = component.content,
                            modifier = Modifier.padding(16.dp),
                        )
                    }
                }

                else -> {}
            }
        }
        // The gift card checker, when present, always comes after every middleSlot section.
        storefront.giftCardCheckerData?.let { giftCardCheckerData ->
            item(span = { GridItemSpan(columnCount) }) {
                GiftCardCheckerTablet(giftCardCheckerData = giftCardCheckerData, onClick = onClick)
            }
        }
    }
}

@Composable
private fun showStorefrontItems(
    storefront: StorefrontDetails,
    onClick: (String) -> Unit,
    onPromoCardClick: (String, String?) -> Unit,
) {
    // The single-column builder has no column count to share, so plain item calls replace the
    // full-width spans, and each section takes its own row.
    LazyColumn(
        modifier = StorefrontDetailsDefaults.INSTANCE.getContentModifier(currentComposer, 0)
            .fadeIfTracked(storefront.m2),
    ) {
        // Same rule as in the grid: no mellaTro data means no header item.
        storefront.mellaTro?.let {
            item {
                MellaTroSection(data = it, onClick = onClick)
            }
        }
        storefront.middleSlot.forEach { component ->
            when (component) {
                is CategoryList -> {
                    // Lorsario cards stack one per row here, so 5 cards give 5 rows.
                    items(component.items.size) { index ->
                        LorsarioCard(
                            data = component.items[index],
                            onItemClicked = onClick,
                        )
                    }
                    // As in the grid branch, an empty item follows the cards; in one column it is
                    // one more list slot that draws nothing.
                    item { }
                }

                is BannerSectionData -> {
                    item {
                        // Vertical orientation is passed to every carousel-style section in this
                        // builder, matching the single column.
                        MivaNoSection(
                            data = component.mivaNo,
                            evbeDorType = CarouselOrientation.VERTICAL,
                            onClick = onClick,
                        )
                    }
                }

                is CategoryNavigationComponent -> {
                    item {
                        // Two entries per row fit the narrower single-column layout, against four
                        // in the grid builder.
                        CategoryNavigationSection(
                            data = component,
                            itemsPerRow = 2,
                            evbeDorType = CarouselOrientation.VERTICAL,
                            onItemClicked = onClick,
                        )
                    }
                }

                is EditorialComponent -> {
                    item {
                        EditorialSection(
                            data = component,
                            onClick = onClick,
                        )
                    }
                }

                is TextSnippetComponent -> {
                    item {
                        TextSnippetSection(
                            textSnippetComponent = component,
                        )
                    }
                }

                is ProductCarouselComponent -> {
                    item {
                        // Promo card clicks take the same path as in the grid: id and optional url
                        // go to onPromoCardClick.
                        ProductCarousel(
                            data = component.products,
                            onPromoCardClick = onPromoCardClick,
                            orientation = CarouselOrientation.VERTICAL,
                        )
                    }
                }

                is PartyComponent -> {
                    item {
                        PartySection(
                            data = component.parties,
                            evbeDorType = CarouselOrientation.VERTICAL,
                            onClick = onClick,
                        )
                    }
                }

                is ArticleSectionData -> {
                    item {
                        InformationSection(
                            data = component.article,
                            onClick = onClick,
                        )
                    }
                }

                is VideoCardData -> {
                    item {
                        // As in the grid builder, a missing url makes the link click do nothing.
                        VideoCard(
                            onLinkClick = { component.content.url?.let { onClick(it) } },
                            content = component.content,
                            modifier = Modifier.padding(16.dp),
                        )
                    }
                }

                else -> {}
            }
        }
        storefront.giftCardCheckerData?.let { giftCardCheckerData ->
            item {
                // The phone layout uses GiftCardChecker, where the grid uses
                // GiftCardCheckerTablet, with the same data and click handler.
                GiftCardChecker(giftCardCheckerData = giftCardCheckerData, onClick = onClick)
            }
        }
    }
}
