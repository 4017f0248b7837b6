/*
 * Chooses which view type setting a product list uses: top list pages get the fixed LIST setting,
 * and every other argument type gets the preference-backed one.
 */
package listviewtype.settings

import com.evsazo.shop.productlist.ui.ProductListArguments

internal object ViewTypeSettingSelector {
    fun select(
        productListViewTypeSetting: UserPrefsViewTypeSetting,
        topListViewTypeSetting: TopListViewTypeSetting,
        productListArguments: ProductListArguments,
    ): ListViewController {
        return when (productListArguments) {
            is ProductListArguments.TopListPage -> topListViewTypeSetting
            else -> productListViewTypeSetting
        }
    }
}
