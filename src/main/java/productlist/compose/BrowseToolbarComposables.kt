/*
 * Holds composable lambdas for the browse toolbar. A private lambda stacks three BrowseToolbar
 * variants in a Column inside a Surface. Two public lambdas each draw one icon tinted with the
 * theme's iconTint colour. The toolbar variants pass no-op callbacks, so they only render and
 * react to nothing.
 */
package productlist.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.icons2.shareIcon
import app.theme.AppTheme
import com.evsazo.shop.productlist.ui.viewtype.ListViewType
import resources.IconResources
import resources.StringRes

object BrowseToolbarComposables {
    private val toolbarLambda4: @Composable () -> Unit = {
        Surface {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Short title with a subtitle, active filters and LIST view type: the full toolbar
                // with every optional part filled.
                BrowseToolbar(
                    title = "Boeken",
                    subtitle = "300.000 artikelen",
                    hasFilters = true,
                    listViewType = ListViewType.LIST,
                    onListViewClick = {},
                    onSortClick = {},
                    onFilterClick = {},
                )
                // This title is long enough to overflow the width, and GRID is active, so the
                // other view-type state is shown.
                BrowseToolbar(
                    title = "Boeken with a very long title, might not even fit but should be cutoff",
                    subtitle = "300.000 artikelen",
                    hasFilters = true,
                    listViewType = ListViewType.GRID,
                    onListViewClick = {},
                    onSortClick = {},
                    onFilterClick = {},
                )
                // Minimal case: a null subtitle, a null listViewType and hasFilters false leave
                // only the title and the actions.
                BrowseToolbar(
                    title = "Boeken",
                    subtitle = null,
                    hasFilters = false,
                    listViewType = null,
                    onListViewClick = {},
                    onSortClick = {},
                    onFilterClick = {},
                )
            }
        }
    }

    /**
     * Loads the icon through a painter resource, and its contentDescription comes from a string
     * resource.
     */
    val toolbarLambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.toolbarIcon),
            contentDescription = stringResource(StringRes.toolbarIconDescription),
            tint = AppTheme.colors.iconTint,
        )
    }

    /**
     * Draws shareIcon as an ImageVector instead of loading a painter resource, with the same tint
     * as toolbarLambda1.
     */
    val toolbarLambda2: @Composable () -> Unit = {
        Icon(
            imageVector = shareIcon,
            contentDescription = stringResource(StringRes.shareDescription),
            tint = AppTheme.colors.iconTint,
        )
    }
}
