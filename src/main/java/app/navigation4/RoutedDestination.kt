package app.navigation4

import app.navigation6.NavigationContext

/**
 * A destination that carries its own navigation context; the navigator uses it instead of the one
 * it is given.
 */
data class RoutedDestination(
  val destination: Destination,
  val navigationContext: NavigationContext?,
) : Destination2()
