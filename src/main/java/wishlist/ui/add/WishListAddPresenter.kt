/*
 * Handles taps on a product's wish-list button. When the user has exactly one wish list, the
 * product is toggled in it directly; otherwise the UI is asked to show a bottom sheet. Outcomes
 * reach the UI as events on a small shared flow, and the wish lists come straight from the
 * interactor's flow. A busy flag drops taps while one is being handled, and onCleared cancels the
 * scope that runs this work.
 */
package wishlist.ui.add

import app.wishlist2.UpdateInteractor
import app.wishlist2.WishListInteractor
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import com.evsazo.shop.wishlist.ui.add.WishListAction
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import resources.R
import wishlist.WishList
import wishlist.WishListUpdateAnalytics

class WishListAddPresenter(
    private val featureFlags: FeatureFlags,
    private val interactor: WishListInteractor,
    private val wishListUpdateInteractor: UpdateInteractor
) : WishListAddView {
    private val state = interactor.flow
    /**
     * Buffers one event beyond what live subscribers take. When the buffer is full the oldest
     * event is dropped, so tryEmit never suspends and never reports failure.
     */
    private val events = MutableSharedFlow<WishListAddEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val scope = CoroutineScope(AppDispatchers.GLOBAL + SupervisorJob())
    /**
     * Set when a tap is accepted and cleared when its coroutine finishes, so taps that arrive in
     * between are ignored. Volatile makes the reset, written on the coroutine's thread, visible to
     * the caller's thread.
     */
    @Volatile
    private var isBusy = false
    
    override fun flow(): SharedFlow<List<WishList>> = state
    
    override fun events(): MutableSharedFlow<WishListAddEvent> = events
    
    override fun onWishListButtonClicked(
        productId: String,
        analytics: WishListAddView.WishlistButtonAnalytics,
        action: WishListAction
    ) {
        if (isBusy) {
            return
        }
        isBusy = true
        scope.launch {
            // Any exception from reading the lists or updating them becomes a failed Result, which
            // is reported below as an unknown-error event.
            val result = runCatching {
                val wishLists = interactor.flow.first()
                // With zero lists or several (for example two), the user has to choose, so a
                // ShowBottomSheet event is sent and nothing is changed here.
                if (wishLists.size != 1) {
                    sendBottomSheet(productId, action, analytics)
                    return@runCatching
                }
                val wishList = wishLists[0]
                val analytics2 =
                    WishListUpdateAnalytics(analytics.contextData, analytics.addToWishlistHookId)
                // The tap toggles the product: if the single list already holds it, it is removed;
                // otherwise it is added.
                if (!wishList.containsProduct(productId)) {
                    wishListUpdateInteractor.addProduct(productId, wishList.id, analytics2)
                    emitAdded()
                } else {
                    wishListUpdateInteractor.removeProduct(productId, wishList.id, analytics2)
                    emitRemoved()
                }
            }
            // runCatching also catches the CancellationException thrown when onCleared cancels
            // mid-call. This rethrows it, so no error event is sent after cancellation.
            ensureActive()
            if (result.isFailure) {
                events.tryEmit(WishListAddEvent.Error(R.string.top_message_error_unknown))
            }
            isBusy = false
        }
    }
    
    private fun emitAdded() {
        // When animated icons are enabled the message is null and the icon gives the feedback;
        // otherwise the "added" string resource is sent.
        events.tryEmit(WishListAddEvent.ItemAdded(if (isAnimationDisabled()) R.string.top_message_wishlist_added else null))
    }
    
    private fun emitRemoved() {
        events.tryEmit(WishListAddEvent.ItemRemoved(if (isAnimationDisabled()) R.string.top_message_wishlist_removed else null))
    }
    
    private fun emitMoved() {
        // A move is reported as ItemRemoved, carrying the "moved" message when animations are off.
        events.tryEmit(WishListAddEvent.ItemRemoved(if (isAnimationDisabled()) R.string.top_message_wishlist_moved else null))
    }
    
    private fun sendBottomSheet(
        productId: String,
        action: WishListAction,
        analytics: WishListAddView.WishlistButtonAnalytics
    ): Boolean = events.tryEmit(
        WishListAddEvent.ShowBottomSheet(
            productId,
            analytics.contextData,
            analytics.addToWishlistHookId,
            action
        )
    )
    
    private fun isAnimationDisabled(): Boolean = !featureFlags.isEnabled(Feature.WISH_LIST_ANIMATED_ICONS)
    
    /**
     * Reports the choice made in the bottom sheet through the same events a direct tap would send.
     * Any other result value emits nothing.
     */
    override fun onAddWishListResult(result: AddWishListFragment.AddWishListResult) {
        when (result) {
            AddWishListFragment.AddWishListResult.ADDED -> {
                emitAdded()
            }
            
            AddWishListFragment.AddWishListResult.REMOVED -> {
                emitRemoved()
            }
            
            AddWishListFragment.AddWishListResult.MOVED -> {
                emitMoved()
            }
            
            else -> {}
        }
    }
    
    /**
     * Cancels the scope, stopping any tap handling in progress. Coroutines launched on the
     * cancelled scope afterwards do not run.
     */
    override fun onCleared() {
        scope.cancel()
    }
}
