/*
 * Turns the interactor's membership stream into a StateFlow per product, kept alive in the view
 * model's scope.
 */
package wishlist.icon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wishlist2.WishListInteractor
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class WishListViewModel(
    private val interactor: WishListInteractor,
) : ViewModel(),
    WishListSource {
    override fun isInWishList(productId: String): StateFlow<Boolean> =
        interactor
            .observeIsInWishList(productId)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
}
