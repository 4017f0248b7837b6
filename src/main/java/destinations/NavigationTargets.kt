package destinations

import app.navigation4.Destination
import app.navigation4.Destination2
import app.navigation4.RoutedDestination
import app.navigation6.NavigationContext

/**
 * The destination opened with the given navigation context instead of the navigator's own.
 */
fun Destination.withNavigationContext(navigationContext: NavigationContext?): Destination2 =
    RoutedDestination(this, navigationContext)
