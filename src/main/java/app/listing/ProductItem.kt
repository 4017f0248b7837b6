/*
 * List row pairing a DismissItem with optional, possibly null, M2Analytics data.
 */
package app.listing

import app.analytics2.M2Analytics
import app.product.list.DismissItem

data class ProductItem(
    val data: DismissItem,
    val m2Analytics: M2Analytics?
) : ListItem2()
