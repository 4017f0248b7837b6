package valdenor.carousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.deals3.DealType

/**
 * The carousel of the personal deal feed [dealType], loaded by its own view model; nothing is shown until
 * it has products.
 */
@Composable
fun ValdeNorCarouselScreen(
    dealType: DealType,
    onMore: () -> Unit,
    onProduct: (String) -> Unit,
    onWishlist: (String) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    val viewModel: ValdeNorCarouselViewModel = hiltViewModel(key = "ValdeNorCarousel-${dealType.name}")
    val carousel by viewModel.carousel(dealType).collectAsState()
    carousel?.let {
        ValdeNorCarousel(it, onMore, onProduct, onWishlist, modifier, contentPadding)
    }
}
