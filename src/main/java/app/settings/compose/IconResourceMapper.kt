/*
 * Maps a list of loyalty categories to icon resource ids, one per recognized category, keeping
 * input order.
 */
package app.settings.compose

import actions.AppAction
import resources.IconResources

internal fun List<AppAction.LoyaltyCategory>.mapToIcons(): List<Int> =
    map {
        // Any other category yields null and is dropped by filterNotNull, so the result can be
        // shorter than the input.
        when (it) {
            AppAction.LoyaltyCategory.SELECT_DEALS_BOX -> IconResources.selectDealsBoxIcon
            AppAction.LoyaltyCategory.DELIVERY -> IconResources.deliveryIcon
            AppAction.LoyaltyCategory.RETURN -> IconResources.returnIcon
            AppAction.LoyaltyCategory.COIN -> IconResources.coinIcon
            AppAction.LoyaltyCategory.GIFT -> IconResources.giftIcon
            else -> null
        }
    }.filterNotNull()
