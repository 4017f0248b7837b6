/*
 * Builds composable lambdas for the product list search bar. A private lambda stacks four
 * ProductListSearchBar states 8dp apart in a Column. A public lambda draws the toolbar icon with a
 * localised description. The states pair LIST and GRID view types with short and three-line
 * queries and add an error state. Every callback is a no-op, so the bars only render.
 */
package productlist.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsazo.shop.productlist.ui.viewtype.ListViewType
import resources.IconResources
import resources.StringRes

object ProductListSearchBarComposables {
    private val searchBarLambda2: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Short query with a count and LIST active is the common results layout.
            ProductListSearchBar(
                query = "lego",
                productCountDescription = "(123.456)",
                showViewTypeToggle = true,
                activeViewType = ListViewType.LIST,
                onViewTypeToggle = {},
                onBackPressed = {},
            )
            // Same shape as the bar above, but with GRID active, so the toggle's other state is
            // shown.
            ProductListSearchBar(
                query = "spellen",
                productCountDescription = "(456.789)",
                showViewTypeToggle = true,
                activeViewType = ListViewType.GRID,
                onViewTypeToggle = {},
                onBackPressed = {},
            )
            // This long query checks how the bar wraps text over several lines while the count and
            // the toggle stay in place.
            ProductListSearchBar(
                query = "a very long detailed query about the best product, making it 3 lines long",
                productCountDescription = "(456.789)",
                showViewTypeToggle = true,
                activeViewType = ListViewType.GRID,
                onViewTypeToggle = {},
                onBackPressed = {},
            )
            // Error state: the results count and list view type are both null and the toggle is
            // hidden.
            ProductListSearchBar(
                query = "error page",
                productCountDescription = null,
                showViewTypeToggle = false,
                activeViewType = null,
                onViewTypeToggle = {},
                onBackPressed = {},
            )
        }
    }

    /**
     * No tint is passed here, unlike the toolbar icon lambdas in BrowseToolbarComposables, so
     * Icon's default tint applies.
     */
    val searchBarLambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.toolbarIcon),
            contentDescription = stringResource(StringRes.toolbarIconDescription),
        )
    }
}
