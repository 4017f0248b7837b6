/*
 * Supplies a ProductCardController that survives recomposition, using the Hilt-provided
 * ProductCardViewModel unless one is passed in.
 */
package app.productcard

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import product.basket.ProductCardData

@Composable
fun rememberProductCardController(
    productCardData: ProductCardData,
    @SuppressLint("ComposableViewModelParameter") viewModel: ProductCardViewModel = hiltViewModel(),
): ProductCardController = remember(productCardData, viewModel) {
    // remember builds a new controller only when productCardData or viewModel is unequal to the
    // previous keys.
    ProductCardController(productCardData, viewModel)
}
