/*
 * Builds a top bar with a back button, an optional overflow action and an optional list/grid
 * view-type toggle. The arguments decide which actions appear. The toggle button picks its icon
 * and spoken label from the current view type.
 */
package productlist.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evsazo.shop.productlist.ui.viewtype.ListViewType
import app.theme.AppTheme
import resources.IconResources
import resources.StringRes
import topbar.TopBar

@Composable
fun BrowseToolbar(
    title: String?,
    subtitle: String?,
    showViewTypeToggle: Boolean,
    viewType: ListViewType?,
    onViewTypeToggle: () -> Unit,
    onAction: (() -> Unit)?,
    onBackPressed: () -> Unit,
) {
    // A null title becomes an empty string. The subtitle is passed on unchanged, null included.
    TopBar(
        title = title ?: "",
        subtitle = subtitle,
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            if (onAction != null) {
                IconButton(onClick = onAction) {
                    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                }
            }

            if (showViewTypeToggle) {
                ToggleViewTypeIconButton(
                    viewType = viewType,
                    onClick = onViewTypeToggle,
                )
            }
        }
    )
}

@Composable
fun ToggleViewTypeIconButton(
    viewType: ListViewType?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // GRID maps to the grid icon and grid description. Every other type maps to the list pair, and
    // so does a null viewType through the elvis fallback.
    val (drawableRes, descriptionStringRes) = viewType?.let {
        when (it) {
            ListViewType.GRID -> Pair(IconResources.viewTypeGrid, StringRes.viewTypeGridDescription)
            else -> Pair(IconResources.viewTypeList, StringRes.viewTypeListDescription)
        }
    } ?: Pair(IconResources.viewTypeList, StringRes.viewTypeListDescription)

    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(id = drawableRes),
            contentDescription = stringResource(id = descriptionStringRes),
            tint = AppTheme.colors.iconToolbar
        )
    }
}
