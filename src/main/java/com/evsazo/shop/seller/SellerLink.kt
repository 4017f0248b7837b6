package com.evsazo.shop.seller

/**
 * A link on the seller's page: a web address, a text shown in a sheet, or a kind the app does not
 * know (left out of the page).
 */
sealed class SellerLink {
    abstract val title: String

    data class Url(override val title: String, val url: String) : SellerLink()

    data class Text(override val title: String, val text: String) : SellerLink()

    data class Unknown(override val title: String) : SellerLink()
}
