/*
 * Decides what to do when the user acts on a product's wish-list state, and performs the add or
 * remove. load reads the first emission of the wish-list flow. With exactly one list and a
 * ParameterizedRequest, it toggles the product in that list directly. Otherwise it returns
 * ShowBottomSheet, so the caller can pick a list and come back through mutate. A toggle checks
 * whether the list already holds the product and calls the matching interactor method. It wraps
 * the outcome in ShowResult, and errors come back as isSuccess false instead of being thrown.
 */
package app.wishlist.host

import androidx.lifecycle.ViewModel
import app.wishlist.host.WishListEvent.ShowBottomSheet
import app.wishlist.host.WishListEvent.ShowError
import app.wishlist.host.WishListEvent.ShowResult
import app.wishlist2.UpdateInteractor
import app.wishlist2.WishListInteractor
import kotlinx.coroutines.flow.first
import wishlist.WishList
import wishlist.WishListUpdateAnalytics

internal class WishListHostViewModel(
    private val updateInteractor: UpdateInteractor,
    private val wishListInteractor: WishListInteractor
) : ViewModel(), MutationHandler {

    private suspend fun addToWishList(request: ParameterizedRequest, wishList: WishList): Result<Unit> {
        return runCatching {
            updateInteractor.addProduct(
                productId = request.productId,
                wishListId = wishList.id,
                analytics = request.let { WishListUpdateAnalytics(it.attributes, it.variantId) }
            )
        }
    }

    private suspend fun removeFromWishList(request: ParameterizedRequest, wishList: WishList): Result<Unit> {
        return runCatching {
            updateInteractor.removeProduct(
                productId = request.productId,
                wishListId = wishList.id,
                analytics = request.let { WishListUpdateAnalytics(it.extras, it.variantId) }
            )
        }
    }

    private suspend fun toggleWishList(request: ParameterizedRequest, wishList: WishList): ShowResult {
        // The product's presence decides the direction: when it is absent, it is added as Add, and
        // when it is present, it is removed as Remove.
        return if (!wishList.containsProduct(request.productId)) {
            addToWishList(request, wishList).let {
                ShowResult(it.isSuccess, MutationType.Add)
            }
        } else {
            removeFromWishList(request, wishList).let {
                ShowResult(it.isSuccess, MutationType.Remove)
            }
        }
    }

    private suspend fun handleWishListAction(request: RequestSpec, wishList: WishList): ShowResult {
        return when (request) {
            is ParameterizedRequest -> {
                toggleWishList(request, wishList)
            }
        }
    }

    /**
     * Any error while reading the flow becomes null and so ShowError, while a list of size 0 or 2
     * and more goes to the sheet.
     */
    override suspend fun load(request: RequestSpec): WishListEvent = runCatching {
            wishListInteractor.flow.first()
        }.getOrNull()?.let {
            when {
                request is ParameterizedRequest && it.size == 1 -> {
                    handleWishListAction(request, it[0])
                }
                else -> {
                    ShowBottomSheet(request, it)
                }
            }
        }
        ?: ShowError

    override suspend fun mutate(request: RequestSpec, wishList: WishList): ShowResult {
        return handleWishListAction(request, wishList)
    }
}
