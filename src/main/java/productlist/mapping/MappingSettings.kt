/*
 * Groups the settings that product-list mapping reads, built together from one combined settings
 * flow.
 */
package productlist.mapping

import wishlist.WishList
import com.evsazo.shop.productlist.ui.viewtype.ListViewType
import select.SelectState

data class MappingSettings(
    val selectState: SelectState,
    val isExplicitContentEnabled: Boolean,
    val viewType: ListViewType,
    val wishLists: List<WishList>
)
