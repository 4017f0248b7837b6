package country

import androidx.fragment.app.DialogFragment
import com.evsazo.shop.user.country.ui.ShopContextChangeFragment

/**
 * The shop-country sheet ([ShopContextChangeFragment]): the country in use and the other one, to
 * shop in either.
 */
object BottomSheetUi {
    const val tag = "SHOP_CONTEXT_CHANGE"

    fun create(): DialogFragment = ShopContextChangeFragment.newInstance()
}
