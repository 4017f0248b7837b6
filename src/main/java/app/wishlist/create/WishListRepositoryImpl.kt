/*
 * Implements the wish list repository over WishListApi. Each operation builds its request, calls
 * the API and returns the new list's id, and any exception is routed through WishListErrorParser,
 * so callers see domain errors instead of raw HTTP failures.
 */
package app.wishlist.create

import app.wishlist.add.WishListRepository
import com.evsazo.shop.wishlist.create.data.request.MoveItemToNewWishListRequest
import com.evsazo.shop.wishlist.create.data.request.WishListCreateRequest

class WishListRepositoryImpl(
    private val wishListApi: WishListApi,
    private val wishListErrorParser: WishListErrorParser
) : WishListRepository {

    override suspend fun createWishList(
        wishListName: String,
        productIds: List<String>
    ): String = withErrorMapping {
        wishListApi.createWishList(
            WishListCreateRequest(
                name = wishListName,
                wishlistItems = productIds.map { WishListCreateRequest.Item(id = it) }
            )
        ).id
    }

    override suspend fun moveItemToNewWishList(
        wishListName: String,
        sourceWishListId: String,
        itemId: String,
    ): String = withErrorMapping {
        wishListApi.moveItemToNewWishList(
            sourceWishListId = sourceWishListId,
            itemId = itemId,
            request = MoveItemToNewWishListRequest(title = wishListName)
        ).id
    }

    /**
     * Catches Exception and rethrows the mapped throwable in its place.
     */
    private suspend fun withErrorMapping(block: suspend () -> String): String =
        try {
            block()
        } catch (exception: Exception) {
            // A coroutine CancellationException is not an HttpException, so it is rethrown as the
            // same object.
            throw wishListErrorParser.mapError(exception)
        }
}
