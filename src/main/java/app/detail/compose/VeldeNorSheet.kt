/*
 * Shows one look in a bottom sheet. The id-based entry gets a LookViewModel from Hilt, starts
 * loadLook in an effect and collects the view model's state. It then hands that state to the
 * private state overload, which shows a loading indicator, an error layout with retry, or
 * ContentLayout. The details overload skips loading and renders ContentLayout directly. Both
 * sheets have a minimum height of 30% of the screen, and in inspection mode the entry shows
 * SuccessPreview with literal sample data instead.
 */
package app.detail.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.feed.LoadingIndicator
import statelayout.StateLayout
import app.feed.StateLayoutData
import app.theme.ThemedContainer
import bottomsheet.BolBottomSheet as AppBottomSheet
import bottomsheet.BottomSheetStyle as AppBottomSheetStyle
import veldenor.LookUiState
import veldenor.LookViewModel
import look.LookDetails as VeldeNor
import look.LookProduct as ProductDetails

/**
 * Entry point that loads the look by id and drives the sheet from the view model's state; the
 * overload taking VeldeNor renders data the caller already holds.
 */
@Composable
fun VeldeNorSheet(
    lookId: String,
    onDismissRequest: () -> Unit,
    onProductClick: (ProductDetails, String) -> Unit,
    productId: String? = null,
) {
    // In inspection mode a static preview is shown instead of the loaded look
    if (LocalInspectionMode.current) {
        // Returning early means hiltViewModel and loadLook are never reached in tooling, so the
        // preview depends on no view model.
        SuccessPreview()
        return
    }

    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and the state it already loaded.
    val viewModel: LookViewModel = hiltViewModel()
    // collectAsState without an initial value is the StateFlow form, so uiState starts from the
    // flow's current value and each new state recomposes the sheet.
    val uiState by viewModel.getState().collectAsState()

    // Keyed on lookId only, the load runs once when the sheet enters composition and again
    // whenever lookId changes, not on every recomposition. A change to productId alone does not
    // restart it.
    LaunchedEffect(lookId) {
        viewModel.loadLook(lookId, productId)
    }

    // The named argument state selects the private overload below, not the one taking VeldeNor.
    VeldeNorSheet(
        state = uiState,
        onRetry = { viewModel.loadLook(lookId, productId) },
        onDismissRequest = onDismissRequest,
        onProductClick = onProductClick
                  )
}

/**
 * Renders details the caller already holds, with no view model and no loading or error states.
 * Unlike the private overload it passes neither isDraggable nor a style, so the sheet's own
 * defaults apply to both, including its content padding.
 */
@Composable
fun VeldeNorSheet(
    details: VeldeNor,
    onDismissRequest: () -> Unit,
    onProductClick: (ProductDetails, String) -> Unit,
) {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // This is a minimum only, set through heightIn, so the sheet can grow with its content; for
    // example an 800 dp screen gives at least 240 dp.
    val minHeight = screenHeightDp.dp * 0.3f


    AppBottomSheet(
        onDismissRequest = onDismissRequest,
        showDragHandle = true,
        hasContent = true,
        modifier = Modifier.heightIn(min = minHeight),
        content = {
            ContentLayout(
                details = details,
                onProductClick = onProductClick,
                modifier = Modifier.padding(top = 6.dp, bottom = 16.dp)
                         )

        }
                  )
}

/**
 * Maps the current LookUiState to the body of a single sheet, so a change from loading to success
 * or error swaps the content inside the same sheet call rather than opening a new one.
 */
@Composable
private fun VeldeNorSheet(
    state: LookUiState?,
    onRetry: () -> Unit,
    onDismissRequest: () -> Unit,
    onProductClick: (ProductDetails, String) -> Unit,
) {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    val minHeight = screenHeightDp.dp * 0.3f
    // Zero padding on the style leaves every inset to the children: ContentLayout and the error
    // branch add 6 dp at the top and 16 dp at the bottom, and the header, carousel and StateLayout
    // each add 16 dp at the sides.
    val bottomSheetStyle =
        AppBottomSheetStyle.default(contentPadding = PaddingValues(0.dp, vertical = 0.dp))

    // The content lambda has a ColumnScope receiver, which is what lets the error branch use
    // Modifier.align. Loading fills exactly minHeight, so the sheet keeps its size until data
    // arrives. A null state, or any state not matched in the when, leaves the body empty under the
    // drag handle.
    AppBottomSheet(
        onDismissRequest = onDismissRequest,
        isDraggable = true,
        showDragHandle = true,
        hasContent = true,
        style = bottomSheetStyle,
        modifier = Modifier.heightIn(min = minHeight),
        content = {
            when (state) {
                is LookUiState.ErrorState -> ErrorLayout(
                    onRetry = onRetry,
                    Modifier.align(Alignment.CenterHorizontally).padding(top = 6.dp, bottom = 16.dp)
                                                        )
                is LookUiState.LoadingState -> LoadingIndicator(Modifier.height(minHeight))
                is LookUiState.SuccessState -> ContentLayout(
                    details = state.details,
                    onProductClick = onProductClick,
                    modifier = Modifier.padding(top = 6.dp, bottom = 16.dp)
                                                            )

                else                          -> {}
            }
        }
                  )
}

/**
 * Lays out the look as a header built from details.author above the product carousel, 16 dp apart
 * and left-aligned. Both the loaded path and the pre-supplied details path use it, so changes here
 * affect both.
 */
@Composable
private fun ContentLayout(
    details: VeldeNor,
    onProductClick: (ProductDetails, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
          ) {
        // The 16 dp side padding on the header matches the carousel's horizontal inset, so both
        // start at the same edge.
        VeldeNorCreative(
            details.author,
            modifier = Modifier.padding(horizontal = 16.dp)
                 )

        // The inset is passed as contentPadding rather than as a padding modifier, so the carousel
        // itself decides how the 16 dp applies to its items; the whole look goes along with its
        // product list.
        VeldeNorCarousel(
            details = details,
            products = details.products,
            onProductClick = onProductClick,
            contentPadding = PaddingValues(horizontal = 16.dp)
                           )
    }
}

/**
 * Error body built from default StateLayoutData. Its retry reaches the entry's lambda, which calls
 * loadLook again with the same lookId and productId.
 */
@Composable
private fun ErrorLayout(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    StateLayout(
        data = StateLayoutData.default(),
        isError = true,
        contentPadding = PaddingValues(horizontal = 16.dp),
        modifier = modifier,
        onRetry = onRetry
               )

}

/**
 * Static sample used only by the inspection-mode branch: two VeldeNorCard items 24 dp apart inside
 * ThemedContainer, built from literal LookDetails values. It shows cards only, not the sheet or
 * its loading and error states.
 */
@Composable
private fun SuccessPreview() {
    ThemedContainer(content = {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp)
              ) {
            // This first sample has two images and sets isLive, while the second has one image and
            // leaves isLive at its default, so the two variants appear side by side.
            VeldeNorCard(
                details = VeldeNor(
                    id = "6504",
                    images = listOf(
                        app.model.ShopTheLookAsset(
                            id = "2af6ee22f46eb7034a76ecc681553f58",
                            url = "https://images.example/fit-in/1440x1920/2af6ee22f46eb7034a76ecc681553f58.jpg"
                                                  ),
                        app.model.ShopTheLookAsset(
                            id = "c50902c0352c9aafc7a2e308077cd90d",
                            url = "https://images.example/fit-in/1440x1920/c50902c0352c9aafc7a2e308077cd90d.jpg"
                                                  )
                                   ),
                    products = listOf(
                        app.model.Product(
                            id = "6209389",
                            url = "missy-eliot-hoodie"
                                         ),
                        app.model.Product(
                            id = "6596450",
                            url = "jamiroquai-tank-top"
                                         ),
                        app.model.Product(
                            id = "6596449",
                            url = "jamiroquai-t-shirt"
                                         ),
                        app.model.Product(
                            id = "1109482",
                            url = "special-ops-soft-shell-jacket",
                            averagePrice = 999.0
                                         ),
                        app.model.Product(
                            id = "1086400",
                            url = "g-shock-x-medicom-toy-baby-g-bg5601",
                            averagePrice = 149.0
                                         )
                                      ),
                    casts = listOf(
                        app.model.LiteCast(
                            id = 516355,
                            name = "Timbaland",
                            description = "Timbaland as Benny The Butcher",
                            image = app.model.Image(
                                url = "https://closet-images.s3.amazonaws.com/a911ad45-f56a-4344-a853-9c7be75c585e",
                                type = app.model.Image.BACKDROP
                                                   )
                                      ),
                        app.model.LiteCast(
                            id = 515588,
                            name = "Missy Elliott",
                            description = "Missy Elliott as TV Host",
                            image = app.model.Image(
                                url = "https://closet-images.s3.amazonaws.com/0a4655dc-3c51-4e98-80ef-c10cf3f094de",
                                type = app.model.Image.BACKDROP
                                                   )
                                      ),
                        app.model.LiteCast(
                            id = 521868,
                            name = "Benny The Butcher",
                            description = "Benny The Butcher as Drug Dealer",
                            image = app.model.Image(
                                url = "https://closet-images.s3.amazonaws.com/292411f3-7eca-4c06-a0d0-db74bbe5d98b",
                                type = app.model.Image.BACKDROP
                                                   )
                                      )
                               ),
                    isShoppable = true,
                    isLive = true,
                    title = "The Lyricist Lounge Celebrates 30 Years",
                    description = "In the early 90s, Ibn Azim was one of the original lyricists and was known for his blistering freestyles. He recently partnered with his longtime friend and colleague, Chuck D., to host a 'Lyrical Jams' segment on Tariq Trotter's new virtual show, The Verbal JAM. This 'Lyrical Jams' segment is officially named an ode to Ibn's legendary lyrical dexterity. Ibn will host and Chuck D. \"The Lyricist Lounge\" to give comic array of lyricists an opportunity to freestyle at Billboard Hot 100 studio."
                   ), isDark = false)
            // It repeats the first sample's id, products and casts, so any visible difference
            // comes only from the image count and isLive.
            VeldeNorCard(
                details = VeldeNor(
                    id = "6504",
                    images = listOf(
                        app.model.ShopTheLookAsset(
                            id = "2af6ee22f46eb7034a76ecc681553f58",
                            url = "https://images.example/fit-in/1440x1920/2af6ee22f46eb7034a76ecc681553f58.jpg"
                                                  )
                                   ),
                    products = listOf(
                        app.model.Product(
                            id = "6209389",
                            url = "missy-eliot-hoodie"
                                         ),
                        app.model.Product(
                            id = "6596450",
                            url = "jamiroquai-tank-top"
                                         ),
                        app.model.Product(
                            id = "6596449",
                            url = "jamiroquai-t-shirt"
                                         ),
                        app.model.Product(
                            id = "1109482",
                            url = "special-ops-soft-shell-jacket",
                            averagePrice = 999.0
                                         ),
                        app.model.Product(
                            id = "1086400",
                            url = "g-shock-x-medicom-toy-baby-g-bg5601",
                            averagePrice = 149.0
                                         )
                                      ),
                    casts = listOf(
                        app.model.LiteCast(
                            id = 516355,
                            name = "Timbaland",
                            description = "Timbaland as Benny The Butcher",
                            image = app.model.Image(
                                url = "https://closet-images.s3.amazonaws.com/a911ad45-f56a-4344-a853-9c7be75c585e",
                                type = app.model.Image.BACKDROP
                                                   )
                                      ),
                        app.model.LiteCast(
                            id = 515588,
                            name = "Missy Elliott",
                            description = "Missy Elliott as TV Host",
                            image = app.model.Image(
                                url = "https://closet-images.s3.amazonaws.com/0a4655dc-3c51-4e98-80ef-c10cf3f094de",
                                type = app.model.Image.BACKDROP
                                                   )
                                      ),
                        app.model.LiteCast(
                            id = 521868,
                            name = "Benny The Butcher",
                            description = "Benny The Butcher as Drug Dealer",
                            image = app.model.Image(
                                url = "https://closet-images.s3.amazonaws.com/292411f3-7eca-4c06-a0d0-db74bbe5d98b",
                                type = app.model.Image.BACKDROP
                                                   )
                                      )
                               ),
                    isShoppable = true,
                    title = "The Lyricist Lounge Celebrates 30 Years",
                    description = "In the early 90s, Ibn Azim was one of the original lyricists and was known for his blistering freestyles. He recently partnered with his longtime friend and colleague, Chuck D., to host a 'Lyrical Jams' segment on Tariq Trotter's new virtual show, The Verbal JAM. This 'Lyrical Jams' segment is officially named an ode to Ibn's legendary lyrical dexterity. Ibn will host and Chuck D. \"The Lyricist Lounge\" to give comic array of lyricists an opportunity to freestyle at Billboard Hot 100 studio."
                   ), isDark = false)
        }
    }
                            )
}
