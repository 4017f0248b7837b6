/*
 * Exposes the product list's current view type, a Flow of view types, and a setter for it.
 */
package listviewtype.settings

import com.evsazo.shop.productlist.ui.viewtype.ListViewType

import kotlinx.coroutines.flow.Flow

interface ListViewController {

    val viewType: ListViewType

    val listState: Flow<ListViewType>

    fun setViewType(viewType: ListViewType)

}
