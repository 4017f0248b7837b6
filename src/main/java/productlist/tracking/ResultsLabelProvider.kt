/*
 * Only search arguments give "SearchResults"; every other argument kind gives "BrowseResults".
 */
package productlist.tracking

import com.evsazo.shop.productlist.ui.ProductListArguments

object ResultsLabelProvider {
    fun resultsLabel(arguments: ProductListArguments) =
        if (arguments is ProductListArguments.SearchArguments) "SearchResults" else "BrowseResults"
}
