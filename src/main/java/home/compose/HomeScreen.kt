/*
 * Renders the home screen from a stream of HomeState. A Scaffold collects the state and shows one
 * of three views: a success view, an error view or a loading view. The success view walks the
 * ordered component list and draws one composable per recognized component type inside a
 * vertically scrolling column, with a search bar and an optional alert banner overlaid on top. A
 * separate scroll flow can request a scroll back to the top. The overlay's measured height is
 * stored in state and fed back as the content's top padding when there is no main banner, and
 * every user action leaves through the single onClick callback as a HomeAction2.
 */
package home.compose

import androidx.activity.compose.ReportDrawn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.deals.BrandCampaigns
import app.deals.BrandsDealsCarousel
import app.deals.HomeAdvertisementComponent
import app.deals.HomeBannerCarouselComponent
import app.deals.CompatibilityModel
import app.deals.HomeBrandsCarouselComponent
import app.deals.HomeCampaignComponent
import app.deals.HomeTriggersComponent
import app.deals.HomeEvleRixComponent
import app.deals.HomeEvleRixOverviewComponent
import app.deals.HomeVelroVoComponent
import app.deals.HomeFooterComponent
import app.deals.HorizontalLayout
import app.deals.HomeMainBannerComponent
import app.deals.HomeNewForYouCarouselComponent
import app.deals.HomePersonalDealsCarouselComponent
import app.deals.HomePromotionsBannerComponent
import app.deals.HomeSearchBarComponent
import app.deals.HomeShopDeLookBannerComponent
import app.deals.HomeTopPicksForYouCarouselComponent
import app.feed.ErrorView
import velrovo.VelroVo
import velrovo.VelroVoData
import alertbanner.AlertBanner
import app.theme.AppTheme
import app.ui.animation.fadeIfTracked
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import com.evsazo.shop.home.ui.HomeAction2
import com.evsazo.shop.home.ui.HomeState
import com.evsazo.shop.home.ui.ScrollAction

/**
 * Entry point of the screen, which turns the current HomeState into one of the three views and
 * passes the Scaffold's inner padding to each. The state is collected inside the Scaffold content,
 * so a new state value recomposes only that content lambda, not the Scaffold itself.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun HomeScreen(
    scrollFlow: Flow<ScrollAction>,
    stateFlow: StateFlow<HomeState>,
    onClick: (HomeAction2) -> Unit,
) {
    Scaffold(
        modifier = Modifier.semantics {
            // Exposes Compose test tags as Android resource ids, so UI automation that looks
            // elements up by resource id can find "home:root" and the other tags on this screen.
            testTagsAsResourceId = true
            testTag = "home:root"
        },
    ) { padding ->
        val state by stateFlow.collectAsState()

        // Any HomeState subtype other than Success, Failure or Loading falls into the else branch
        // and draws nothing inside the Scaffold.
        when (val s = state) {
            is HomeState.Success -> SuccessState(scrollFlow, s, onClick, Modifier.padding(padding))
            is HomeState.Failure -> ErrorState(onClick, Modifier.padding(padding))
            is HomeState.Loading -> LoadingState(Modifier.padding(padding))
            else -> Unit
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SuccessState(
    scrollFlow: Flow<ScrollAction>,
    state: HomeState.Success,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Spacing depends only on the tablet flag: a tablet gets 32 dp horizontal and 16 dp vertical,
    // anything else gets 12 dp both ways. Most components below reuse these two values.
    val isTabletLand = AppTheme.windowSize.isTablet
    val paddingX = (if (isTabletLand) 32 else 12).dp
    val paddingY = (if (isTabletLand) 16 else 12).dp
    // The same scroll state is shared by the LaunchedEffect below and by verticalScroll on the
    // content column, which is how a ToTop request moves the visible list.
    val scrollState = rememberScrollState()
    // Measured height of the header overlay, in pixels
    var paddingTopDp by remember { mutableIntStateOf(0) }
    // Without a main banner the content is laid out below the header overlay
    val transitionsConfigured = !state.components.any { it is HomeMainBannerComponent }

    // Keyed on Unit, so the collection starts once when this view enters composition and is not
    // restarted if a different scrollFlow instance is passed later. Actions are handled one at a
    // time, because animateScrollTo suspends until the animation ends before the next action is
    // collected.
    LaunchedEffect(Unit) {
        scrollFlow.collect { action ->
            if (action is ScrollAction.ToTop) {
                scrollState.animateScrollTo(0)
            }
        }
    }

    // fadeIfTracked is given the container's m2Id, as each tracked VelroVo banner below is given
    // its own.
    Column(
        modifier = modifier
            .fillMaxSize()
            .fadeIfTracked(state.containerM2Id),
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f) gives this Box all remaining height of the outer column. Inside it, the
        // scrolling content and the header column are stacked, and the header is drawn on top
        // because it comes later and has the higher zIndex.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .zIndex(1f),
        ) {
            // Modifier order matters here: the paddings come after verticalScroll, so they sit
            // inside the scrolled content and scroll away with it. With no main banner on a phone,
            // a 300 px header at density 2.0 gives 150 dp plus 2 × 12 dp, which is 174 dp of top
            // padding. With a main banner, neither the top padding nor the navigation-bar inset is
            // applied.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(bottom = 6.dp)
                    .applyNavBarInset(transitionsConfigured)
                    .conditionalPaddingTop(transitionsConfigured, paddingTopDp, paddingY)
                    .testTag("home:content"),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Components are drawn in list order with 8 dp spacing between them. Search bar
                // and EvleRix overview components, and any type not listed, produce nothing here;
                // the search bar is drawn separately from state.searchBarComponent in the header.
                for (component in state.components) {
                    when (component) {
                        is HomeAdvertisementComponent -> HomeAdvertisement(
                            data = component,
                            onClick = onClick,
                            lazy = state.isDisplayAdLazyLoadingEnabled,
                            modifier = Modifier.padding(horizontal = paddingX, vertical = paddingY),
                        )

                        is HomeBannerCarouselComponent -> HomeBannerCarousel(
                            data = component,
                            onClick = onClick,
                            modifier = Modifier.padding(horizontal = paddingX, vertical = paddingY),
                        )

                        is BrandCampaigns -> HomeBrandCampaigns(
                            data = component,
                            onClick = onClick,
                            contentPadding = PaddingValues(horizontal = paddingX),
                        )

                        is HomeBrandsCarouselComponent -> HomeBrandsCarousel(
                            data = component,
                            onClick = onClick,
                            modifier = Modifier.padding(vertical = paddingY),
                            contentPadding = PaddingValues(horizontal = paddingX),
                        )

                        is BrandsDealsCarousel -> HomeBrandsDealsCarousel(
                            data = component,
                            onClick = onClick,
                            contentPadding = PaddingValues(horizontal = paddingX),
                        )

                        is HomeCampaignComponent -> HomeCampaign(
                            data = component,
                            onClick = onClick,
                            modifier = Modifier.padding(vertical = paddingY),
                            contentPadding = PaddingValues(horizontal = paddingX),
                        )

                        is HomeEvleRixComponent -> {
                            // The EvleRix flags come from the screen state rather than from the
                            // component. The resize flag is passed as isVisible and the tooltip
                            // flag as initiallyExpanded.
                            val isResizeEnabled = state.isEvleRixResizeEnabled
                            val showEvleRixTooltip = state.shouldShowEvleRixTooltip
                            // EvleRix uses its own inner padding: 32/16 dp on a tablet, otherwise
                            // 24 dp on every side.
                            val evleRixPaddingValues = when {
                                isTabletLand -> PaddingValues(
                                    horizontal = 32.dp,
                                    vertical = 16.dp,
                                )

                                else -> PaddingValues(
                                    horizontal = 24.dp,
                                    vertical = 24.dp,
                                )
                            }

                            HomeEvleRix(
                                data = component,
                                onClick = onClick,
                                modifier = Modifier.padding(horizontal = paddingX, vertical = paddingY),
                                isVisible = isResizeEnabled,
                                initiallyExpanded = showEvleRixTooltip,
                                contentPadding = evleRixPaddingValues,
                            )
                        }

                        is HomeVelroVoComponent -> {
                            // Builds the banner's data from the component's fields. A null
                            // component subtitle becomes an empty title string.
                            val banner = VelroVoData(
                                disclaimer = component.disclaimer,
                                title = component.subtitle.orEmpty(),
                                imageUrl = component.imageUrl,
                                subtitle = component.title,
                                promoCode = component.promoCode,
                                url = component.url,
                                m2Id = component.m2Id,
                                m2HookId = component.m2HookId,
                            )

                            // The banner's own click is translated into a HomeAction2.VelroVo that
                            // carries the clicked item's url, hookId and promoCode, so it reaches
                            // the same onClick as every other component.
                            VelroVo(
                                data = banner,
                                modifier = Modifier
                                    .fadeIfTracked(component.m2Id)
                                    .padding(
                                        horizontal = paddingX,
                                        vertical = paddingY,
                                    ),
                                onClick = { velroVo ->
                                    onClick(HomeAction2.VelroVo(url = velroVo.url, hookId = velroVo.hookId, promoCode = velroVo.promoCode))
                                },
                            )
                        }

                        is HomeMainBannerComponent -> HomeMainBanner(
                            data = component,
                            onClick = onClick,
                            modifier = Modifier.padding(bottom = paddingY),
                            contentPadding = PaddingValues(horizontal = paddingX),
                        )

                        is HomePersonalDealsCarouselComponent -> HomePersonalDealsCarousel(
                            data = component,
                            onClick = onClick,
                            modifier = Modifier.padding(vertical = paddingY),
                            contentPadding = PaddingValues(horizontal = paddingX),
                        )

                        is HomePromotionsBannerComponent -> HomePromotionsBanner(
                            data = component,
                            onClick = onClick,
                            modifier = Modifier.padding(horizontal = paddingX, vertical = paddingY),
                        )

                        is HomeNewForYouCarouselComponent -> HomeNewForYouCarousel(
                            data = component,
                            onClick = onClick,
                            modifier = Modifier.padding(vertical = paddingY),
                            contentPadding = PaddingValues(horizontal = paddingX),
                        )

                        is HomeTopPicksForYouCarouselComponent -> HomeTopPicksForYouCarousel(
                            data = component,
                            onClick = onClick,
                            modifier = Modifier.padding(vertical = paddingY),
                            contentPadding = PaddingValues(horizontal = paddingX),
                        )

                        is CompatibilityModel -> HomeUpdate(
                            item = component,
                            onClick = onClick,
                            modifier = Modifier.padding(horizontal = paddingX, vertical = paddingY),
                        )

                        is HorizontalLayout -> {
                            // A horizontal layout gets the same three screen-level flags as the
                            // standalone EvleRix and advertisement cases, so nested children
                            // behave as they would at top level. Its children are spaced 12 dp
                            // apart.
                            val isResizeEnabled = state.isEvleRixResizeEnabled
                            val showEvleRixTooltip = state.shouldShowEvleRixTooltip
                            val isAdLazyLoadingEnabled = state.isDisplayAdLazyLoadingEnabled

                            HomeHorizontalLayout(
                                item = component,
                                onClick = onClick,
                                isEvleRixExpanded = isResizeEnabled,
                                isAdEnabled = isAdLazyLoadingEnabled,
                                isEvleRixPreviewEnabled = showEvleRixTooltip,
                                modifier = Modifier.padding(horizontal = paddingX, vertical = paddingY),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                            )
                        }

                        is HomeShopDeLookBannerComponent -> HomeShopDeLookBanner(
                            data = component,
                            onClick = onClick,
                            modifier = Modifier.padding(horizontal = paddingX, vertical = paddingY),
                        )

                        is HomeFooterComponent -> HomeFooter(component, onClick)

                        is HomeTriggersComponent -> HomeTriggersCarousel(
                            homeTriggersComponent = component,
                            onClick = onClick,
                            modifier = Modifier.padding(vertical = paddingY),
                            contentPadding = PaddingValues(horizontal = paddingX),
                        )

                        is HomeSearchBarComponent, is HomeEvleRixOverviewComponent -> Unit
                        else -> Unit
                    }
                }
            }

            // The header overlay. Each time it is positioned, its height in pixels is written to
            // paddingTopDp, which recomposes the content column with the new top padding. On the
            // first frame the value is still 0, so the content starts with only twice paddingY
            // until the header has been measured.
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .zIndex(2f)
                    .onGloballyPositioned { layoutCoordinates ->
                        paddingTopDp = layoutCoordinates.size.height
                    },
            ) {
                // The search bar's contentPadding uses the same paddingX and paddingY as the
                // components below it.
                HomeSearchBar(
                    searchBar = state.searchBarComponent,
                    contentPadding = PaddingValues(horizontal = paddingX, vertical = paddingY),
                    onClick = onClick,
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .padding(top = 4.dp),
                )
                // The alert banner appears only when emergency is non-null. Because it sits inside
                // the measured header, its height also adds to the content's top padding.
                state.emergency?.let { AlertBanner(it) }
            }
        }
    }
    // ReportDrawn tells the activity that the screen is fully drawn once this composes. Only the
    // success view calls it; the loading and error views do not.
    ReportDrawn()
}

/**
 * Error view with a retry action. Tapping retry always sends RetryLoadHome, whatever the view
 * passes to its own click handler.
 */
@Composable
private fun ErrorState(onRetryClick: (HomeAction2) -> Unit, modifier: Modifier = Modifier) {
    ErrorView(
        modifier = modifier
            .fillMaxSize()
            .semantics {
                testTag = "home:error"
            },
        onClick = { onRetryClick(HomeAction2.RetryLoadHome) },
    )
}

@Composable
private fun LoadingState(modifier: Modifier = Modifier) {
    // Fills the available space and centers an indeterminate spinner while the state is Loading.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Adds navigation-bar padding only when enabled is true; otherwise it returns the receiver
 * unchanged. Here enabled is true exactly when the state has no main banner.
 */
private fun Modifier.applyNavBarInset(enabled: Boolean): Modifier {
    return if (enabled) {
        this.navigationBarsPadding()
    } else {
        this
    }
}

/**
 * composed is required because turning the pixel height into dp needs LocalDensity, which can only
 * be read during composition. The extra space is twice additional, so a phone's 12 dp paddingY
 * adds 24 dp and a tablet's 16 dp adds 32 dp. When enabled is false, no top padding is added.
 */
private fun Modifier.conditionalPaddingTop(enabled: Boolean, paddingTop: Int, additional: Dp): Modifier {
    return composed {
        if (enabled) {
            padding(
                top = with(LocalDensity.current) { paddingTop.toDp() } + additional * 2,
            )
        } else {
            this
        }
    }
}
