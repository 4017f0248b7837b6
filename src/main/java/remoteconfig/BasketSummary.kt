package remoteconfig

/**
 * The remote settings' in-app defaults, set before the first fetch. None are given here: every
 * reader passes its own default, and a missing flag reads as off.
 */
object BasketSummary {
    val defaultConfig: Map<String, Any> = emptyMap()
}
