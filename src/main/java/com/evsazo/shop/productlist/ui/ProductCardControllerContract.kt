package com.evsazo.shop.productlist.ui

import android.content.Context
import app.navigation6.NavigationContext
import app.url.UrlEvent

/** Where the product list sends its taps: a product page, a link, the share sheet or the main page. */
interface ProductCardControllerContract {
    fun addProduct(productId: String, navigationContext: NavigationContext?)

    /** With [executePending], queued tab transactions run before the link is opened. */
    fun navigateToUrl(context: Context, url: UrlEvent, executePending: Boolean = false)

    fun shareText(title: String, content: String)

    fun openMainPage()
}
