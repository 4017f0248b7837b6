package app.settings.compose

import actions.AppAction
import resources.IconResources

/**
 * Kinds with no icon are dropped, so the result can be shorter and indices may not match the
 * input.
 */
internal fun List<AppAction.Kind>.mapToIcons(): List<Int> =
    map {
        when (it) {
            AppAction.Kind.SELECT_DEALS_BOX -> IconResources.selectDealsBoxIcon
            AppAction.Kind.DELIVERY -> IconResources.deliveryIcon
            AppAction.Kind.RETURN -> IconResources.returnIcon
            AppAction.Kind.COIN -> IconResources.coinIcon
            AppAction.Kind.GIFT -> IconResources.giftIcon
            else -> null
        }
    }.filterNotNull()
