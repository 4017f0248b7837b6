/*
 * Turns one wish list overview item into the summary state a card shows. The explicit-content
 * setting and the login status are read each time map runs, not cached. Products without an image
 * are dropped, and the click is wrapped in a callback object that carries the list's id and name.
 */
package wishlist.overview

import app.session.SessionManager
import app.settings2.UserSettings
import resources.StringRes
import wishlist.WishListOverviewItem
import wishlist.WishListOverviewProductItem
import wishlist.overview.compose.WishlistSummaryState

internal class DefaultWishListItemMapper(
    private val userSettings: UserSettings,
    private val sessionManager: SessionManager
) : WishListItemMapper {

    private val isSettingEnabled: Boolean
        get() = userSettings.isExplicitContentEnabled

    private val isLoggedIn: Boolean
        get() = sessionManager.isLoggedIn()

    override fun map(
        wishListOverviewItem: WishListOverviewItem,
        onSummaryClicked: (String, String) -> Unit
    ): WishlistSummaryState = WishlistSummaryState(
        title = wishListOverviewItem.name,
        privacy = when {
            // A public list always gets the public label. A private list gets the private label
            // only when the user is logged in; otherwise privacy is null.
            wishListOverviewItem.isPublic -> StringRes.wishListPublic
            isLoggedIn -> StringRes.wishListPrivate
            else -> null
        },
        totalProducts = wishListOverviewItem.totalNumberOfItems,
        products = wishListOverviewItem.products.mapNotNull { it.toSummaryItem() },
        onClick = OnWishListSummaryClickAction(
            wishListOverviewItem.id, wishListOverviewItem.name, onSummaryClicked
        ),
        isExplicitContentEnabled = isSettingEnabled
    )

    // Products without an image are left out of the summary.
    private fun WishListOverviewProductItem.toSummaryItem() = imageUrl
        ?.let { WishlistSummaryState.Product(it, isExplicitContent) }

    /**
     * As a data class, two actions with equal id, name and callback compare equal, which a new
     * lambda made on each map call would not do.
     */
    private data class OnWishListSummaryClickAction(
        private val id: String,
        private val name: String,
        private val onClick: (String, String) -> Unit
    ) : () -> Unit {

        override fun invoke() = onClick(id, name)
    }
}
