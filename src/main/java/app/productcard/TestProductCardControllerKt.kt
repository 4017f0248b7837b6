/*
 * Keeps one test controller across recompositions. Because remember has no keys, later data
 * arguments are ignored.
 */
package app.productcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import product.basket.ProductCardData

@Composable
fun rememberTestProductCardController(data: ProductCardData): TestProductCardController {
    return remember { TestProductCardController(data) }
}
