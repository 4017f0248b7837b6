/*
 * Renders the product detail page as one vertical lazy list built from an ordered list of view
 * states. Each state's runtime type picks the section composable that draws it, and most branches
 * pass the state straight through. A few branches unwrap an inner field, add fixed padding, or
 * attach a view-measurement modifier that reports visibility through a callback held by the state.
 * The caller owns the list state and the video controllers, plus the view model, which is used
 * only as the saver for product carousel scroll positions.
 */
package pdp.compose

import alertbanner.AlertBanner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ralbemex.MelbeRa
import app.description.Description
import app.factory.ReportProduct
import app.feed.mapper.PriceProposition
import app.mediacomponent.MediaCarousel
import app.notification.Notifications
import app.offers3.QuickEntries
import app.pdp.ad.PDPIxdaRia as IxdaRia
import app.pdp.advertisement.showPdpAdvertisement
import app.pdp.advertisement.showPdpAdvertisementEffect
import app.pdp.brandusps.BrandUsps
import app.pdp.compare.CompareSection
import app.pdp.condition.ConditionContent
import app.pdp.extradelivery.ExtraDeliveryOptions
import app.pdp.features.DistinctiveFeatures
import app.pdp.outofstock.outOfStockScreen
import app.pdp.review.titleBlock
import app.pdp.select.SelectIncentive
import pdp.select.points.SelectPointsLabel
import app.pdp.tracklist.TrackList
import app.pdp.translation.TranslationDisclaimer
import app.style.SpecificationsSummary
import app.subscription.subscriptionInfo
import app.tooling.viewMeasurement
import app.usps.UspsContent
import zendavan.ZendaVanSection
import app.video.VideoPlayer as VideoStateController
import pdp.categories.CategoriesContent
import com.evsazo.shop.pdp.ProductDetailViewModel
import delivery.Delivery
import solvovel.rememberSavedLazyListState
import pdp.returns.ReturnConditionsContent
import productcarousel.CarouselSection
import productcarousel.ProductCarousel
import reviewsection.NoReviewsSection
import reviewsection.ReviewSection
import selectblock.SelectBlock
import seller.ui.SellerDisclaimer
import sustainability.PDPSustainabilityLabel
import sustainability.SustainabilitySection
import seller.ui.Seller
import ui.state.AdvertisementState
import ui.state.AlertState
import ui.state.BasketButtonController
import ui.state.BundleState
import ui.state.CarouselSectionComponent
import ui.state.CategoriesState
import ui.state.CompareState
import ui.state.ConditionState
import ui.state.DeliveryState
import ui.state.DescriptionState
import ui.state.ExtraDeliveryOptionsState
import ui.state.MediaState
import ui.state.NotificationsState
import ui.state.OutOfStockState
import ui.state.PricePropositionState
import ui.state.ProductCarouselState
import ui.state.IxdaRiaState
import ui.state.QuickEntriesState
import ui.state.ReportProductState
import ui.state.ReturnConditionsState
import ui.state.ReviewsState
import ui.state.SelectBlockViewState
import ui.state.SelectIncentiveState
import ui.state.SelectPointsLabelState
import ui.state.SellerDisclaimerState
import ui.state.SellerState
import ui.state.SpecificationsSummaryState
import ui.state.SubscriptionInfoState
import ui.state.SustainabilityLabelState
import ui.state.SustainabilitySectionState
import ui.state.TitleBlockState
import ui.state.TrackListState
import ui.state.TranslationDisclaimerState
import ui.state.UspState
import ui.state.UspsContentState
import ui.state.VideoState
import ui.state.ViewMeasurementComponent
import ui.state.ViewState

/**
 * Sections appear in exactly the order of states. The view model is read only in the product
 * carousel branch, and videoControllers reaches only the video branch.
 */
@Composable
fun PDPComponentList(
    viewModel: ProductDetailViewModel,
    states: List<ViewState>,
    videoControllers: List<VideoStateController>,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
) {
    // Hoisting lazyListState lets the caller observe or drive page scroll. The modifier applies to
    // the whole list, not to each section.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
    ) {
        // No key is given, so items are tracked by position, and inserting or removing a state
        // shifts the remembered state of every later section. Branches are tested top to bottom
        // and the first matching type wins, which matters only if a state implements more than one
        // of these types.
        items(states) { state ->
            when (state) {
                is AdvertisementState -> {
                    // Lazy-loading advertisements run an effect instead of drawing content, while
                    // loaded ones are drawn. Both are extension calls on the state itself.
                    when (state) {
                        is AdvertisementState.LazyLoading ->
                            state.showPdpAdvertisementEffect()
                        is AdvertisementState.Content ->
                            state.showPdpAdvertisement()
                    }
                }

                is UspState -> {
                    BrandUsps(state = state)
                }

                is VideoState -> {
                    // The 0.5f threshold matches the one used for product carousels below. onView
                    // comes from the state, so whoever builds the state decides what a view report
                    // does.
                    val viewMeasurementModifier = Modifier.viewMeasurement(
                        visibleAreaThresholdPercentage = 0.5f,
                        onView = state.onView,
                    )
                    // Every video section receives the full controller list rather than a single
                    // controller.
                    ZendaVanSection(
                        state = state,
                        videoControllers = videoControllers,
                        modifier = viewMeasurementModifier,
                    )
                }

                is BasketButtonController -> {
                    DistinctiveFeatures(state)
                }

                is BundleState -> {
                    MelbeRa(state = state)
                }

                is CarouselSectionComponent -> {
                    // Only the inner carousel field is passed on, and the 16dp vertical padding
                    // sits outside the carousel.
                    val padding = Modifier.padding(vertical = 16.dp)
                    CarouselSection(
                        state = state.carousel,
                        modifier = padding
                    )
                }

                is CategoriesState -> {
                    CategoriesContent(state = state)
                }

                is CompareState -> {
                    val compareState = state.data
                    // Top padding is 20dp against 16dp at the bottom and 12dp on each side. It is
                    // applied as content padding inside the section, not as an outer modifier.
                    val padding = PaddingValues(
                        bottom = 16.dp,
                        start = 12.dp,
                        top = 20.dp,
                        end = 12.dp,
                    )
                    CompareSection(
                        state = compareState,
                        contentPadding = padding
                    )
                }

                is ConditionState -> {
                    ConditionContent(data = state)
                }

                is DeliveryState -> {
                    Delivery(state = state)
                }

                is DescriptionState -> {
                    Description(state = state)
                }

                is ExtraDeliveryOptionsState -> {
                    ExtraDeliveryOptions(state = state)
                }

                is AlertState -> {
                    val alertState = state.alert
                    // Alerts get a smaller 8dp vertical gap than the 16dp used around carousels.
                    val padding = Modifier.padding(vertical = 8.dp)
                    AlertBanner(
                        alertBanner = alertState,
                        modifier = padding
                    )
                }

                is MediaState -> {
                    MediaCarousel(media = state)
                }

                is NotificationsState -> {
                    Notifications(state)
                }

                is OutOfStockState -> {
                    // Nothing from the state is passed, because its type alone selects this
                    // screen.
                    outOfStockScreen()
                }

                is PricePropositionState -> {
                    PriceProposition(state = state)
                }

                is ProductCarouselState -> {
                    val data = state.productCarouselData
                    // Each carousel's horizontal scroll position is saved through the view model
                    // under the name of its origin, not under its list index. Two carousels whose
                    // origin names match therefore share one saved position.
                    val listState = rememberSavedLazyListState(
                        key = state.origin.name,
                        saver = viewModel,
                    )
                    val padding = Modifier.padding(vertical = 16.dp)
                    // Padding is chained before viewMeasurement, which makes it the outer
                    // modifier. Here the visibility callback is onInView rather than onView.
                    val viewMeasurementModifier = padding.viewMeasurement(
                        visibleAreaThresholdPercentage = 0.5f,
                        onView = state.onInView
                    )
                    ProductCarousel(
                        data = data,
                        modifier = viewMeasurementModifier,
                        carouselState = listState,
                    )
                }

                is IxdaRiaState -> {
                    IxdaRia(state = state)
                }

                is QuickEntriesState -> {
                    QuickEntries(state = state)
                }

                is ReportProductState -> {
                    ReportProduct(state = state)
                }

                is ReturnConditionsState -> {
                    ReturnConditionsContent(state = state)
                }

                is ReviewsState -> {
                    // Both review variants unwrap their nested state field and pass only that to
                    // the section.
                    when (state) {
                        is ReviewsState.NoReviewsState -> {
                            NoReviewsSection(state = state.state)
                        }
                        is ReviewsState.ReviewsSectionState -> {
                            ReviewSection(state = state.state)
                        }
                    }
                }

                is SelectBlockViewState -> {
                    SelectBlock(state = state)
                }

                is SelectIncentiveState -> {
                    SelectIncentive(state = state)
                }

                is SelectPointsLabelState -> {
                    SelectPointsLabel(state = state)
                }

                is SellerDisclaimerState -> {
                    SellerDisclaimer(state = state)
                }

                is SellerState -> {
                    Seller(state = state)
                }

                is SpecificationsSummaryState -> {
                    SpecificationsSummary(state = state)
                }

                is SubscriptionInfoState -> {
                    // Subscription info and the title block are drawn through extension functions
                    // on their state, not through composables that take a state parameter.
                    state.subscriptionInfo()
                }

                is SustainabilityLabelState -> {
                    PDPSustainabilityLabel(state)
                }

                is SustainabilitySectionState -> {
                    SustainabilitySection(state)
                }

                is TitleBlockState -> {
                    state.titleBlock()
                }

                is TrackListState -> {
                    TrackList(state = state)
                }

                is TranslationDisclaimerState -> {
                    TranslationDisclaimer(state = state)
                }

                is UspsContentState -> {
                    UspsContent(state = state)
                }

                is ViewMeasurementComponent -> {
                    // Thin full-width spacer whose visibility is reported through onView.
                    val modifier = Modifier.fillMaxWidth().height(1.dp)
                    // No threshold is passed, so viewMeasurement's default applies. The 1dp height
                    // still gives the marker a measurable area.
                    val viewMeasurementModifier = modifier.viewMeasurement(
                        onView = state.onView
                    )
                    Spacer(modifier = viewMeasurementModifier)
                }
            }
        }
    }
}
