package listviewtype.settings;

import com.evsazo.shop.productlist.ui.ProductListArguments;

import ch0.c_2;
import ch0.d_2;

public abstract class ListViewControllerFactory implements d_2 {

    public static final ListViewController createListViewController(UserPrefsViewTypeSetting userPrefsViewTypeSetting, TopListViewTypeSetting topListViewTypeSetting, final ProductListArguments arguments) {
        // The selected setting goes through c_2.d and is then cast, so a result that is not a
        // ListViewController fails with ClassCastException.
        return (ListViewController) c_2.d(ViewTypeSettingSelector.INSTANCE.select(userPrefsViewTypeSetting, topListViewTypeSetting, arguments));
    }

}
