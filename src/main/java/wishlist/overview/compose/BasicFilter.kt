/*
 * Shows a plus icon in the theme's icon colour, described for screen readers by the
 * create-wish-list title string.
 */
package wishlist.overview.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icons2.PlusIcon
import app.theme.AppTheme
import resources.StringRes

/**
 * The icon of the overview's create-a-wish-list button.
 */
internal object BasicFilter {

    @Composable
    fun Content() {
        // The description comes from a string resource, so it follows the app's language.
        Icon(
            imageVector = PlusIcon.getPlusIcon(),
            contentDescription = stringResource(StringRes.wishListCreateTitle),
            tint = AppTheme.colors.iconColor,
        )
    }
}
