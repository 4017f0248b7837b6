/*
 * Shows a transparent top bar with no elevation, a back button and, depending on the state, share
 * and product action icons; its modifier is fadeIfTracked keyed by state.m2Id.
 */
package app.pdp.compose

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.animation.fadeIfTracked
import com.evsazo.shop.pdp.PageState.TopBarState

@Composable
internal fun TopBar(
    state: TopBarState,
) {
    // Each action is optional: a null onShareClick hides the share icon, and a null productId
    // hides the product action icon.
    TopAppBar(
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
        modifier = Modifier
            .fadeIfTracked(state.m2Id),
        title = {},
        navigationIcon = {
            NavigationIcon(state.onBackClick)
        },
        actions = {
            state.onShareClick?.let { ShareIcon(it) }
            state.productId?.let { ProductActionIcon(it, state.addToWishListHookId) }
        }
    )
}
