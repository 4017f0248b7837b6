package action.handlers

import actions.Action
import app.priratro.mapping.SimplePageViewModel
import wishlist.ui.add.WishListAddView

/** The wish-list heart of a product on a server-driven page: adds or removes the product. */
class AddToWishListAction(
    private val viewModel: SimplePageViewModel,
    private val productId: String,
    private val contextData: Map<String, String>?,
    private val m2HookId: String?,
) : Action {
    override fun execute() {
        viewModel.onWishListButtonClicked(
            productId,
            WishListAddView.WishlistButtonAnalytics(contextData.orEmpty(), m2HookId),
        )
    }
}
