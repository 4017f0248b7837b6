package app.productselection

import androidx.lifecycle.ViewModel
import app.wishlist.add.WishListAdder
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class WishListCreateViewModel(
    private val interactor: WishListAdder,
) : ViewModel() {

    /**
     * On success, the value is the new wish list's id.
     */
    suspend fun createWishList(name: String, productSelection: ProductSelection): Result<String> {
        val result = runCatching {
            // Used as a value, this when must be exhaustive, so every ProductSelection kind needs
            // a branch here.
            when (productSelection) {
                is ProductSelection.Create ->
                    interactor.addToWishList(name, productSelection.productIds, productSelection.contextData)
            }
        }
        // Rethrows if the caller got cancelled, so cancellation is not reported as a failed result.
        coroutineContext.ensureActive()
        return result
    }
}
