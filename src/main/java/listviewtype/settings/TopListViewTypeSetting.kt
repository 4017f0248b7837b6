/*
 * Fixes the list view type at LIST: the current value and the observed flow both report LIST, and
 * setViewType ignores its argument.
 */
package listviewtype.settings

import com.evsazo.shop.productlist.ui.viewtype.ListViewType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class TopListViewTypeSetting : ListViewController {
    override val viewType: ListViewType
        get() = ListViewType.LIST

    override val listState: Flow<ListViewType>
        get() = flowOf(ListViewType.LIST)

    override fun setViewType(viewType: ListViewType) {}
}
