/*
 * Turns a wish lists response into domain WishList objects, one for each response entry and in the
 * same order, renaming name to title.
 */
package wishlist.mapper

import com.evsazo.shop.wishlist.data.response.WishListsResponse
import wishlist.WishList

class WishListMapper {

    fun toWishLists(response: WishListsResponse): List<WishList> {
        return response.wishlists.map {
            WishList(
                id = it.id,
                title = it.name,
                isPublic = it.isPublic,
                productIds = it.productIds
            )
        }
    }
}
