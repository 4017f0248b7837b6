/*
 * Chooses a catalog layout from the current window width class and renders it with the same data,
 * modifier and callbacks. Compact, Medium and Expanded each map to their own view. Only the
 * expanded view receives onProductInView. An unknown width class, or no window size class at all,
 * renders nothing.
 */
package catalog2

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import catalog.CatalogData
import ui.currentWindowSizeClass

@Composable
fun Catalog(
    data: CatalogData,
    onMoreClick: () -> Unit,
    onProductClick: (Int) -> Unit,
    onProductInView: (Int) -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The safe call means a null size class leaves this null, and the when then takes the empty
    // else branch.
    val windowWidthClass = currentWindowSizeClass()?.widthSizeClass
    when (windowWidthClass) {
        WindowWidthSizeClass.Compact -> {
            CatalogCompactView(
                data = data,
                onMoreClick = onMoreClick,
                onProductClick = { onProductClick(it) },
                onLinkClick = { onLinkClick(it) },
                modifier = modifier
            )
        }
        WindowWidthSizeClass.Medium -> {
            CatalogMediumView(
                data = data,
                onMoreClick = onMoreClick,
                onProductClick = { onProductClick(it) },
                onLinkClick = { onLinkClick(it) },
                modifier = modifier
            )
        }
        // Only this branch forwards onProductInView, so product visibility is never reported on
        // compact or medium widths.
        WindowWidthSizeClass.Expanded -> {
            CatalogExpandedView(
                data = data,
                onMoreClick = onMoreClick,
                onProductClick = { onProductClick(it) },
                onProductInView = { onProductInView(it) },
                onLinkClick = { onLinkClick(it) },
                modifier = modifier
            )
        }
        else -> {
            // no-op
        }
    }
}
