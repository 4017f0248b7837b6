/*
 * Holds a product list's current ListViewType, which can be read and replaced, and exposes a g_2
 * through getListState.
 */
package listviewtype.settings;

import com.evsazo.shop.productlist.ui.viewtype.ListViewType;

import pl0.g_2;

public interface ListViewController {

    public abstract ListViewType getViewType();

    public abstract g_2 getListState();

    public abstract void setViewType(ListViewType viewType);

}
