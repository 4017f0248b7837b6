/*
 * Connects basket UI actions to the BasketViewModel and reports their outcomes as snackbars
 * through the shared scaffold state. Most actions launch a coroutine on the given scope, wait for
 * a Result from the view model, and pass it through executeWithErrors. That helper either shows
 * the exception's own messages or runs the action's fallback error text, and a confirmation
 * follows only on success. Moving an item to the wish list has two steps: the wish-list add must
 * succeed before the basket removal starts.
 */
package app.basket.compose

import android.content.Context
import basket.BasketItemData
import basket.BasketSubscriptionData
import resources.StringRes as BasketStrings
import com.evsazo.shop.basket2.domain.models.BasketException
import com.evsazo.shop.basket2.ui.BasketEvent
import com.evsazo.shop.basket2.ui.BasketViewModel
import resources.StringRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shop.compose.material.ShopScaffoldState
import app.ui.components.FeedbackType
import app.wishlist.host.OperationResult
import app.wishlist.host.WishListHostState
import app.wishlist.host.showSnackbar

public data class BasketHostState(
    public val scaffoldState: ShopScaffoldState,
    public val wishListState: WishListHostState,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val viewModel: BasketViewModel,
) {
    /**
     * Returns the launched Job so callers can cancel or await it; the snackbar calls run inside
     * that coroutine.
     */
    public fun addSubscription(subscription: BasketSubscriptionData): Job = coroutineScope.launch {
        val result = viewModel.addBasketItem(subscription)
        // executeWithErrors returns the same Result, so onSuccess runs only when there was no
        // exception; a failed add never shows the confirmation. Since onSuccess is inline, the
        // suspending snackbar call is allowed inside it.
        result.executeWithErrors {
            showErrorDialog(
                context.getString(
                    BasketStrings.subscriptionAddFailed,
                    subscription.type.title,
                ),
            )
        }.onSuccess {
            showConfirmDialog(
                context.getString(
                    BasketStrings.subscriptionAdded,
                    subscription.type.title,
                ),
            )
        }
    }

    public fun moveToWishList(item: BasketItemData): Job = coroutineScope.launch {
        // Only OperationResult.Success goes on to remove the basket item; any other result shows
        // the move-failed message and leaves the basket unchanged.
        when (wishListState.addToWishList(item.productId)) {
            is OperationResult.Success -> {
                // If this removal fails, nothing here undoes the earlier wish-list add, so the
                // product stays in both lists.
                viewModel.removeBasketItem(item).executeWithErrors {
                    showErrorDialog(
                        context.getString(
                            BasketStrings.wishListMoveFailed,
                        ),
                    )
                }.onSuccess {
                    showConfirmDialog(
                        context.getString(
                            BasketStrings.wishListMoved,
                        ),
                    )
                }
            }
            else -> {
                showErrorDialog(context.getString(BasketStrings.wishListMoveFailed))
            }
        }
    }

    public fun sendEvent(event: BasketEvent) {
        viewModel.onEvent(event)
    }

    public fun onRefresh() {
        viewModel.trackCloseAction()
    }

    public fun addProductToBasket(productId: String, offerId: String?): Job = coroutineScope.launch {
        // The wish-list operation result is handed to showSnackbar as the message; offerId may be
        // null.
        showSnackbar(message = wishListState.addToWishList(productId, offerId), scaffoldState)
    }

    public fun removeItem(item: BasketItemData): Job = coroutineScope.launch {
        viewModel.removeBasketItem(item).executeWithErrors {
            showErrorDialog(context.getString(StringRes.basketItemRemoveFailed))
        }.onSuccess {
            showConfirmDialog(context.getString(BasketStrings.basketItemRemoved))
        }
    }

    public fun removeSubscription(subscription: BasketSubscriptionData): Job =
        coroutineScope.launch {
            viewModel.removeBasketEntry(subscription).executeWithErrors {
                showErrorDialog(
                    context.getString(
                        BasketStrings.subscriptionRemoveFailed,
                        subscription.type.title,
                    ),
                )
            }.onSuccess {
                showConfirmDialog(
                    context.getString(
                        BasketStrings.subscriptionRemoved,
                        subscription.type.title,
                    ),
                )
            }
        }

    public fun updateItemQuantity(item: BasketItemData, quantity: Int): Job =
        coroutineScope.launch {
            // Only failures are reported; a successful quantity change shows no confirmation.
            viewModel.updateBasketItemQuantity(item, quantity).executeWithErrors {
                showErrorDialog(
                    context.getString(
                        BasketStrings.quantityUpdateFailed,
                    ),
                )
            }
        }

    /**
     * Shows every message of a [BasketException] as an error; any other failure runs [block].
     */
    private suspend fun <T> Result<T>.executeWithErrors(block: suspend () -> Unit): Result<T> {
        // Example: a BasketException carrying two error messages shows two error snackbars and
        // skips block; an IOException runs block once; a success does nothing.
        val exception = exceptionOrNull()
        when {
            exception == null -> {} // nothing to do
            exception is BasketException -> {
                exception.errorMessages.forEach {
                    showErrorDialog(it.markdownMessage)
                }
            }
            else -> {
                block()
            }
        }
        // Returns the receiver unchanged so callers can chain onSuccess.
        return this
    }

    /**
     * Differs from showConfirmDialog only in the FeedbackType passed.
     */
    private suspend fun showErrorDialog(message: String) {
        scaffoldState.snackbarHostState.showSnackbar(
            message = message,
            type = FeedbackType.Error,
        )
    }

    private suspend fun showConfirmDialog(message: String) {
        scaffoldState.snackbarHostState.showSnackbar(
            message = message,
            type = FeedbackType.Confirm,
        )
    }
}
