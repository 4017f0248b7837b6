/*
 * Binds the view model's onWishListButtonClicked into a three-argument function of an id, button
 * analytics and a bottom sheet action, so the wishlist button can report a click with all three
 * values.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import com.evsazo.shop.wishlist.ui.add.WishListBottomSheetAction
import wishlist.ui.add.WishListAddView.WishlistButtonAnalytics
import kotlin.jvm.internal.FunctionReferenceImpl

// onWishListButtonClicked(Ljava/lang/String;Lcom/evsazo/shop/wishlist/ui/button/WishListButtonViewModel$WishlistButtonAnalytics;Lcom/evsazo/shop/wishlist/ui/add/WishListBottomSheetAction;)V
internal class WishListButtonAdapter(viewModel: ProductDetailViewModel) : Function3<String, WishlistButtonAnalytics, WishListBottomSheetAction, Unit>,
    FunctionReferenceImpl(3, viewModel, ProductDetailViewModel::class.java,
        "onWishListButtonClicked", "onWishListButtonClicked(Ljava/lang/String;Lcom/evsazo/shop/wishlist/ui/button/WishListButtonViewModel\$WishlistButtonAnalytics;Lcom/evsazo/shop/wishlist/ui/add/WishListBottomSheetAction;)V", 0) {
    /**
     * All three arguments are non-null and keep their order.
     */
    override fun invoke(p1: String, p2: WishlistButtonAnalytics, p3: WishListBottomSheetAction) =
        dispatchWishListButtonClicked(p1, p2, p3)

    /**
     * Every argument is passed explicitly, unlike the two-argument wishlist adapter, which leaves
     * the bottom sheet action out of the call.
     */
    fun dispatchWishListButtonClicked(id: String, analytics: WishlistButtonAnalytics, action: WishListBottomSheetAction) =
        (receiver as ProductDetailViewModel).onWishListButtonClicked(id, analytics, action)
}
