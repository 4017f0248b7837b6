package app.notifications2

/**
 * A message the notification opt-in shows once in the snackbar, given by its string resource.
 */
data class OptInEffectEvent(val messageRes: Int)
