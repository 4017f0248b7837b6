/*
 * Creates a basket host state and makes it available to the composables beneath it.
 * rememberBasketHostState bundles the scaffold state, wishlist state, context, coroutine scope and
 * Hilt view model into one BasketHostState. BasketHost publishes it through LocalBasketHostState,
 * then nests the content in a WishListHost and a ShopScaffold driven by that same state.
 */
package app.basket.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.wishlist.host.WishListHost
import app.wishlist.host.WishListHostState
import app.wishlist.host.rememberWishListHostState
import com.evsazo.shop.basket2.ui.BasketViewModel
import kotlinx.coroutines.CoroutineScope
import shop.compose.material.ShopScaffold
import shop.compose.material.ShopScaffoldState
import shop.compose.material.rememberShopScaffoldState

/**
 * The default is null, so readers such as BasketEmptyState must cope with a missing host. Because
 * this is a static local, changing the provided value recomposes the whole subtree.
 */
val LocalBasketHostState = staticCompositionLocalOf<BasketHostState?> { null }

@Composable
fun BasketHost(
    hostState: BasketHostState,
    content: @Composable (() -> Unit)
) {
    // The provider is outermost, so the wishlist host, the scaffold and the content can all read
    // the basket state.
    CompositionLocalProvider(
        LocalBasketHostState provides hostState,
        content = {
            WishListHost(wishListHostState = hostState.wishListState) {
                ShopScaffold(
                    state = hostState.scaffoldState,
                    content = content
                )
            }
        }
    )
}

@Composable
fun rememberBasketHostState(
    context: Context = LocalContext.current,
    cs: CoroutineScope = rememberCoroutineScope(),
    scaffoldState: ShopScaffoldState = rememberShopScaffoldState(),
    wishListState: WishListHostState = rememberWishListHostState(),
    viewModel: BasketViewModel = hiltViewModel(),
): BasketHostState {
    // remember has no keys, so the state is built once on first composition. Later calls with
    // different arguments, such as a new context or view model, keep the first instance.
    return remember {
        BasketHostState(
            scaffoldState = scaffoldState,
            wishListState = wishListState,
            context = context,
            coroutineScope = cs,
            viewModel = viewModel,
        )
    }
}
