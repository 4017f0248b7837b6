package listviewtype.settings;

import com.evsazo.shop.productlist.ui.viewtype.ListViewType;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds the current list view type and lets callers change it.
 */
public interface ListViewController {

    public abstract ListViewType getViewType();

    public abstract Flow getListState();

    public abstract void setViewType(ListViewType viewType);

}
