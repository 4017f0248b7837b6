/*
 * Renders a product media header: a fixed-height box shows either a placeholder image or a
 * horizontal pager of previews, with labels, promotions and shortcut icons laid over its corners,
 * followed by a thumbnail strip when there is more than one preview. The selected page lives in a
 * CounterState. Its value seeds the pager once, the pager's settled page is written back after a
 * 100 ms debounce, and the thumbnail strip receives the same state and scrolls the pager on click.
 * The private composables below only lay out the optional parts of MediaState, and each part is
 * drawn only when it is non-null.
 */
package app.mediacomponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import pdp.compose.CarouselSelectionViewModel
import pdp.compose.CounterState
import pdp.compose.CounterStateImpl
import pdp.compose.ImageCarousel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import featureselection.FeatureSelectionBottomSheet
import resources.IconResources
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import product.energy.EnergyLabel as EnergyLabelInfo
import product.energy.MediaLabel
import ui.state.MediaState
import ui.state.MediaState.AwardLabelState
import ui.state.MediaState.AwarenessLabelState
import ui.state.MediaState.BookPreviewState
import ui.state.MediaState.ColorPickerState
import ui.state.MediaState.PackageInsertState
import com.google.accompanist.pager.PagerDefaults
import app.theme.Palette as SurfaceColors
import product.label.ProductInfoLabel as PromotionLabel
import resources.StringRes as PluralRes
import resources.StringRes
import app.theme.Palette as Colors
import app.ui.animation.fadeIfTracked
import vectors.PackageInsertVector

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MediaCarousel(
    media: MediaState,
    state: CounterState = if (LocalInspectionMode.current) {
        CounterStateImpl()
    } else {
        viewModel<CarouselSelectionViewModel>()
    },
) {
    // The context is captured here because the semantics blocks and the accessibility action below
    // are not composable, so they cannot call stringResource.
    val context = LocalContext.current
    // This scope is bound to the composition, so a thumbnail-triggered scroll is cancelled if the
    // carousel leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    val selectedPage by state.selectedPageState.collectAsState()
    // initialPage is only read when the pager state is first created, so later selectedPage changes do
    // not move the pager.
    val carouselPagerState = rememberPagerState(initialPage = selectedPage)
    // Report the current pager page back to the state, debounced
    LaunchedEffect(carouselPagerState) {
        // snapshotFlow emits on every currentPage change. With the debounce, a fast swipe through
        // pages 0, 1 and 2 within 100 ms reports only 2 to the state.
        snapshotFlow { carouselPagerState.currentPage }
            .debounce(100)
            .collect { state.setSelectedPage(it) }
    }

    // The same colour is passed to the column, each pager page and the thumbnail strip, so all
    // three match.
    val backgroundColor = SurfaceColors.background
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(top = MediaCarouselDefaults.getTopBarHeight())
    ) {
        // Box draws its children in order, so the labels, promotions and shortcuts declared after
        // the pager are painted on top of it.
        Box(
            modifier = Modifier
                .height(MediaCarouselDefaults.defaultHeight)
                .fillMaxWidth()
        ) {
            // With no previews the pager is never built. The thumbnail strip is also skipped,
            // because its size check fails.
            if (media.previews.isEmpty()) {
                Image(
                    painter = painterResource(id = IconResources.imagePlaceholder),
                    contentDescription = stringResource(StringRes.noImage),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(MediaCarouselDefaults.placeholderIconSize),
                )
            } else {
                // clearAndSetSemantics replaces the semantics of every page with one description,
                // so a screen reader announces the pager as a single node rather than each image.
                HorizontalPager(
                    count = media.previews.size,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .clearAndSetSemantics {
                            contentDescription = context.getString(StringRes.productImages)
                        },
                    state = carouselPagerState,
                    flingBehavior = PagerDefaults.flingBehavior(carouselPagerState),
                ) { page ->
                    ProductPreview(backgroundColor, media.previews[page] as PreviewState)
                }
            }
            // Only entries of type MediaLabel are kept; any other kind of label in media.labels is
            // not drawn here.
            Labels(
                media.energyLabel,
                media.labels.filterIsInstance<MediaLabel>(),
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(vertical = 8.dp)
            )
            Promotions(
                media.awardLabel,
                media.awarenessLabel,
                Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 12.dp)
            )
            Shortcuts(
                media.bookPreview,
                media.colorPicker,
                media.packageInsert,
                Modifier.align(Alignment.BottomEnd),
            )
        }

        // The strip appears only with two or more previews, since a single image needs no
        // navigation.
        if (media.previews.size > 1) {
            ImageCarousel(
                previews = media.previews.map { (it as PreviewState).preview },
                onClick = {
                    coroutineScope.launch {
                        // animateScrollToPage suspends until the scroll finishes, so
                        // onIndicatorClicked runs afterwards. If the coroutine is cancelled first,
                        // onIndicatorClicked is not called.
                        carouselPagerState.animateScrollToPage(it)
                        media.onIndicatorClicked()
                    }
                },
                modifier = Modifier.clearAndSetSemantics {
                    val imageCount = media.previews.size
                    // The count is both the plural quantity and the format argument. For example,
                    // 3 previews select the plural form for 3 and insert 3 into it.
                    contentDescription = context.resources.getQuantityString(
                        PluralRes.imageCount,
                        imageCount,
                        imageCount,
                    )
                    // The custom action always opens the first preview, not the page currently
                    // selected. Returning true reports the action as handled.
                    val firstPreview = media.previews.firstOrNull() as PreviewState?
                    if (firstPreview != null) {
                        customActions = listOf(
                            CustomAccessibilityAction(context.getString(StringRes.openImage)) {
                                firstPreview.onClick()
                                true
                            }
                        )
                    }
                },
                color = backgroundColor,
                selectionState = state,
            )
        }
    }
}

/**
 * Icons appear left to right as book, package insert, then colour picker, whatever the parameter
 * order.
 */
@Composable
private fun Shortcuts(
    bookPreview: BookPreviewState?,
    colorPicker: ColorPickerState?,
    packageInsert: PackageInsertState?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (bookPreview != null) {
            BookPreview(bookPreview.onClick)
        }
        if (packageInsert != null) {
            PackageInsertIcon(packageInsert.onClick)
        }
        if (colorPicker != null) {
            val showSheet =
                rememberSaveable { mutableStateOf(false) }
            // The caller's callback runs before the sheet is opened.
            ColorPicker(
                onClick = {
                    colorPicker.onClick.invoke()
                    showSheet.value = true
                },
            )
            if (showSheet.value) {
                // The trailing lambda resets the flag. The next recomposition then removes the
                // sheet from composition.
                FeatureSelectionBottomSheet(colorPicker.bottomSheetState) {
                    showSheet.value = false
                }
            }
        }
    }
}

/**
 * Media labels are drawn first, in list order, and the energy label, if present, sits last at the
 * bottom. Entries are spaced 12 dp apart.
 */
@Composable
private fun Labels(
    energyLabel: EnergyLabelInfo?,
    labels: List<MediaLabel>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        labels.forEach {
            Label(it)
        }
        if (energyLabel != null) {
            EnergyLabel(energyLabel)
        }
    }
}

/**
 * The awareness label is placed above the award label, 8 dp apart. Only the award label also gets
 * fadeIfTracked with its m2Id.
 */
@Composable
private fun Promotions(
    awardLabel: AwardLabelState?,
    awarenessLabel: AwarenessLabelState?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (awarenessLabel != null) {
            PromotionLabel(
                awarenessLabel.awareness,
                Modifier
                    .clickable(onClick = awarenessLabel.onClick),
                Alignment.Start,
            )
        }
        if (awardLabel != null) {
            PromotionLabel(
                awardLabel.award,
                Modifier
                    .clickable(onClick = awardLabel.onClick)
                    .fadeIfTracked(awardLabel.m2Id),
                Alignment.Start,
            )
        }
    }
}

/**
 * Color.Unspecified leaves the painter's own colours intact, unlike the black tint on the other
 * shortcuts. Because clickable comes before padding, the touch area is 24 dp plus 8 dp on each
 * side, i.e. 40 dp square.
 */
@Composable
private fun ColorPicker(onClick: () -> Unit) {
    Icon(
        painter = painterResource(id = IconResources.colorPalette),
        contentDescription = stringResource(StringRes.colorPicker),
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(8.dp)
            .size(24.dp),
        tint = Color.Unspecified,
    )
}

/**
 * Uses the same 40 dp touch-area layout as the colour picker icon, but with a black tint.
 */
@Composable
private fun BookPreview(onClick: () -> Unit) {
    Icon(
        painter = painterResource(id = IconResources.book),
        contentDescription = stringResource(StringRes.bookPreview),
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(8.dp)
            .size(24.dp),
        tint = Colors.black,
    )
}

/**
 * Unlike the other two shortcuts, this one draws an ImageVector instead of a painter resource.
 * Sizing and tint match the book icon.
 */
@Composable
private fun PackageInsertIcon(onClick: () -> Unit) {
    Icon(
        imageVector = PackageInsertVector,
        contentDescription = stringResource(StringRes.packageInsert),
        modifier = Modifier
            .clickable(
                onClick = onClick,
            )
            .padding(8.dp)
            .size(24.dp),
        tint = Colors.black,
    )
}
