/*
 * Kinds of purchase button; only BUY carries a resource id.
 */
package app.melbera

import resources.IconResources

internal enum class MelbeRaType(private val labelResId: Int? = null) {
    BUY(IconResources.buy), COMPOSE, RESERVE, SUBSCRIBE, WISHLIST, WISHLIST_SECONDARY
}
