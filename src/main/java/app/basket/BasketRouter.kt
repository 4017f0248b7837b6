package app.basket

import android.content.Context
import app.deals3.DealType

/**
 * The screens the basket opens.
 */
interface BasketRouter {

    /** A product page; promoCode goes into its navigation context. */
    fun openProduct(productId: String, promoCode: String?)

    /** The login. */
    fun openStartPage()

    fun openUrl(context: Context, url: String)

    /** The Select membership's information page. */
    fun openWishlist()

    /** A personal deals feed. */
    fun openValdeNor(feedType: DealType)
}
