/*
 * Provides wish list actions built on the basket and update interactors and the repository:
 * renaming a list, moving an item to the basket, and removing or adding a product, each forwarding
 * the caller's analytics data.
 */
package wishlist3

import app.basket2.AddToBasketInteractor
import app.wishlist2.UpdateInteractor
import basket.BasketAddAnalytics
import basket.BasketAddItem
import com.evsazo.shop.wishlist.details.domain.exception.WishListNameException
import wishlist.WishListUpdateAnalytics

class WishListService(
    private val addToBasketInteractor: AddToBasketInteractor,
    private val updateWishListInteractor: UpdateInteractor,
    private val repository: WishListRepository,
) : WishListUseCase {

    @Throws(WishListNameException::class)
    override suspend fun updateWishListName(wishListId: String, name: String, isPublic: Boolean) {
        // A name that is empty or only whitespace, such as "  ", throws WishListNameException
        // without touching the repository.
        if (name.isNotBlank()) {
            repository.updateWishList(wishListId, name, isPublic)
        } else {
            throw WishListNameException()
        }
    }

    override suspend fun addItemToBasket(
        wishListId: String,
        offerId: String,
        itemName: String,
        basketType: String,
        contextData: Map<String, String?>
    ) {
        addToBasketInteractor.addToBasket(
            BasketAddItem(offerId, itemName),
            BasketAddAnalytics(basketType, contextData)
        )

        // After the basket add, the offer is removed from the wish list with offerId used as the
        // product id; this runs only if the basket call returns without throwing.
        updateWishListWithAnalytics(wishListId, offerId, contextData)
    }

    override suspend fun updateWishListWithAnalytics(
        wishListId: String,
        productId: String,
        contextData: Map<String, String?>
    ) {
        updateWishListInteractor.removeProduct(
            productId,
            wishListId,
            WishListUpdateAnalytics(contextData)
        )
    }

    override suspend fun updateWishListOptionalAnalytics(
        wishListId: String,
        productId: String,
        contextData: Map<String, String?>?
    ) {
        // Null contextData sends no analytics object at all, not an empty one.
        updateWishListInteractor.addProduct(
            productId,
            wishListId,
            contextData?.let { WishListUpdateAnalytics(it) }
        )
    }
}
