/*
 * Pairs a string resource and a drawable resource with a click callback.
 */
package app.product.pricing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ProductAction(
    @StringRes val text: Int,
    @DrawableRes val image: Int,
    val onClick: () -> Unit
)
