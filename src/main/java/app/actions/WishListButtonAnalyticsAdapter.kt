/*
 * Offers the view model's onWishListButtonClicked as a two-argument function of an id and button
 * analytics, so a caller with no bottom sheet action can still report a wishlist click.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import wishlist.ui.add.WishListAddView.WishlistButtonAnalytics
import kotlin.jvm.internal.AdaptedFunctionReference

// onWishListButtonClicked(Ljava/lang/String;Lcom/evsazo/shop/wishlist/ui/button/WishListButtonViewModel$WishlistButtonAnalytics;Lcom/evsazo/shop/wishlist/ui/add/WishListBottomSheetAction;)V
// The bottom sheet action is left to its default value.
internal class WishListButtonAnalyticsAdapter(viewModel: ProductDetailViewModel) : Function2<String, WishlistButtonAnalytics, Unit>,
    AdaptedFunctionReference(2, viewModel, ProductDetailViewModel::class.java, "onWishListButtonClicked",
        "onWishListButtonClicked(Ljava/lang/String;Lcom/evsazo/shop/wishlist/ui/button/WishListButtonViewModel\$WishlistButtonAnalytics;Lcom/evsazo/shop/wishlist/ui/add/WishListBottomSheetAction;)V", 0) {
    /**
     * AdaptedFunctionReference is the base for references whose call differs from the target's
     * parameter list, as here, where one parameter is omitted. Arity 2 matches Function2, while
     * the signature string still describes the three-parameter method.
     */
    override fun invoke(p1: String, p2: WishlistButtonAnalytics) =
        dispatchWishListButtonWithAnalytics(p1, p2)

    /**
     * Only the id and analytics are passed, and onWishListButtonClicked supplies its third
     * parameter itself.
     */
    fun dispatchWishListButtonWithAnalytics(id: String, analytics: WishlistButtonAnalytics) =
        (receiver as ProductDetailViewModel).onWishListButtonClicked(id, analytics)
}
