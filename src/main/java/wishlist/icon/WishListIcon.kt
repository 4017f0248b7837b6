/*
 * Renders a wish-list toggle button for a product in three forms: connected to app state,
 * stateless, or a static preview. WishListIcon reads a host and a scaffold from the composition,
 * and on each tap launches a coroutine that submits the product to the host and shows a snackbar
 * with the result. Its button is drawn by WishListIconConnected, whose checked state comes from a
 * WishListViewModel flow rather than from the tap itself. In inspection mode both connected forms
 * skip these lookups and draw a checked preview.
 */
package wishlist.icon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.components.IconColors
import app.ui.components.IconColorsDefaults
import app.ui.components.FloatingButtonStyle
import app.ui.components.PainterIcon
import app.ui.components.ToggleIconButton
import app.wishlist.host.LocalWishListHostState
import app.wishlist.host.showSnackbar
import kotlinx.coroutines.launch
import shop.compose.material.LocalScaffoldState
import viewmodel.ViewModelFactories

@Composable
public fun WishListIcon(
    productId: String,
    modifier: Modifier = Modifier,
    colors: IconColors = IconColorsDefaults.INSTANCE.primaryColors(0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 0, 63),
    icon: PainterIcon = WishListIconDefaults.icon(),
    enabled: Boolean = true,
    variantId: String? = null,
    attributes: Map<String, String> = mapOf(),
    // Falls back to the attributes when no extras are given.
    extras: Map<String, String> = attributes,
) {
    // In inspection mode the host, scaffold and view model are never looked up, so previews render
    // without providing them.
    if (LocalInspectionMode.current) {
        WishListIconPreviewContent(
            modifier = modifier,
            colors = colors
        )
    } else {
        val scope = rememberCoroutineScope()
        // requireNotNull throws IllegalArgumentException with this message when no host or
        // scaffold has been provided above this call.
        val host = requireNotNull(
            LocalWishListHostState.current
        ) { "WishListHost was not found in the compose tree" }
        val scaffold = requireNotNull(
            LocalScaffoldState.current
        ) { "BolScaffold was not found in the compose tree" }
        WishListIconConnected(
            productId = productId,
            onCheckedChange = { _ ->
                scope.launch {
                    // Runs in the remembered scope, so a pending submit is cancelled if this
                    // composable leaves the composition.
                    val result = host.submit(productId, variantId, attributes, extras)
                    showSnackbar(result, scaffold)
                }
            },
            modifier = modifier,
            colors = colors,
            icon = icon,
            enabled = enabled,
        )
    }
}

@Composable
internal fun WishListIconConnected(
    productId: String,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    colors: IconColors = IconColorsDefaults.INSTANCE.primaryColors(0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 0, 63),
    icon: PainterIcon = WishListIconDefaults.icon(),
    enabled: Boolean = true,
) {
    if (LocalInspectionMode.current) {
        // Colors are not passed here, so this preview draws with the default colors and a checked
        // state of true.
        WishListIconPreviewContent(
            modifier = modifier
        )
    } else {
        // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is in scope.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = ViewModelFactories.provideViewModelFactory(owner, currentComposer, 0)
        // The model is scoped to this owner, so every icon under the same owner shares one
        // instance.
        val model: WishListViewModel = viewModel(viewModelStoreOwner = owner, factory = factory)
        // Collection is tied to the lifecycle, so the checked state only updates while the
        // lifecycle is at least STARTED.
        val isInWishList by model.isInWishList(productId).collectAsStateWithLifecycle()
        ToggleIconButton(
            icon = icon,
            style = FloatingButtonStyle.defaultCheckableStyle(
                colors = colors,
                onCheckedChange = onCheckedChange,
            ),
            modifier = modifier,
            checked = isInWishList,
            enabled = enabled,
        )
    }
}

/**
 * Stateless variant: the caller owns checked and must update it from onCheckedChange, or the
 * button never changes.
 */
@Composable
public fun WishListIconToggle(
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    colors: IconColors = IconColorsDefaults.INSTANCE.primaryColors(0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 0, 63),
    icon: PainterIcon = WishListIconDefaults.icon(),
    checked: Boolean = false,
    enabled: Boolean = true,
) {
    ToggleIconButton(
        icon = icon,
        style = FloatingButtonStyle.defaultCheckableStyle(
            colors = colors,
            onCheckedChange = onCheckedChange,
        ),
        modifier = modifier,
        checked = checked,
        enabled = enabled,
    )
}

@Composable
private fun WishListIconPreviewContent(
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    colors: IconColors = IconColorsDefaults.INSTANCE.primaryColors(0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 0, 63),
) {
    // Always draws the default wish-list icon, whatever icon the public composables were given.
    ToggleIconButton(
        icon = WishListIconDefaults.icon(),
        style = FloatingButtonStyle.defaultCheckableStyle(
            colors = colors,
            onCheckedChange = {}, // just a placeholder
        ),
        modifier = modifier,
        checked = checked,
    )
}
