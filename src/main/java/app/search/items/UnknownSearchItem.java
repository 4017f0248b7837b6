/*
 * Passes SearchItemType.UNKNOWN to SearchItemBase from a constructor that takes no arguments.
 */
package app.search.items;

import com.evsazo.shop.productlist.data.response.SearchItemType;

/**
 * Item with type UNKNOWN.
 */
public final class UnknownSearchItem extends SearchItemBase {
    public UnknownSearchItem() {
        super(SearchItemType.UNKNOWN);
    }
}
