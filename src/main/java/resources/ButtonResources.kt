package resources

/** Texts and icons of a product tile's order button (add to basket, reserve). */
object ButtonResources {
    @JvmField val addToBasketText = R.string.add_to_basket
    @JvmField val addToBasketIcon = R.drawable.add_to_basket_icon
    @JvmField val reserveText = R.string.reserve
    @JvmField val reserveIcon = R.drawable.reserve_icon
}
