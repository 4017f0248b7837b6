package destinations

import app.navigation4.Destination
import app.navigation4.Destination2
import app.navigation4.RoutedDestination
import app.navigation6.NavigationContext
import app.navigation6.ProductOrigin
import referrer2.Referrer

/**
 * The destination opened with the given navigation context instead of the navigator's own.
 */
fun Destination.withNavigationContext(navigationContext: NavigationContext?): Destination2 =
    RoutedDestination(this, navigationContext)

/**
 * The destination opened from a part of the product page: [source] (what was clicked: a card's
 * title, a seller or an ad's hook) goes along as the referrer, [origin] as the page part and
 * [hookId] as the M2 hook. The navigation context has no place for [adobeTag].
 */
@Suppress("UNUSED_PARAMETER")
fun Destination.withOrigin(
    source: String?,
    origin: ProductOrigin = ProductOrigin.OTHER,
    adobeTag: String? = null,
    hookId: String? = null,
): Destination2 =
    RoutedDestination(
        this,
        NavigationContext(
            referrer = source?.let { Referrer(null, it, null, null, false) },
            m2HookId = hookId,
            origin = origin,
        )
    )
