/*
 * Groups a product list toolbar's title, optional count text and optional share callback.
 */
package productlist.compose

import text.FormattedText

data class ProductListToolbarState(
    val title: FormattedText = FormattedText.Empty,
    val productCountDescription: String? = null,
    val onShareButtonClicked: (() -> Unit)? = null,
)
