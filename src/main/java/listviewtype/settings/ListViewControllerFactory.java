/*
 * Provider helper that returns the view-type setting chosen by ViewTypeSettingSelector from the
 * user-preference setting, the top-list setting and the list arguments.
 */
package listviewtype.settings;

import com.evsazo.shop.productlist.ui.ProductListArguments;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ListViewControllerFactory implements Provider {

    /**
     * The selected setting is returned as the ListViewController. A null result from select throws
     * in checkNotNullFromProvides instead of being returned.
     */
    public static final ListViewController createListViewController(UserPrefsViewTypeSetting userPrefsViewTypeSetting, TopListViewTypeSetting topListViewTypeSetting, final ProductListArguments arguments) {
        // The selected setting goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ViewTypeSettingSelector.INSTANCE.select(userPrefsViewTypeSetting, topListViewTypeSetting, arguments));
    }

}
