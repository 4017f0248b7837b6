/*
 * Acts as a plain () -> Unit, so calling it sends ShareProductList with the stored URL to onClick.
 */
package productlist.compose

import com.evsazo.shop.productlist.ui.ProductListAction

data class ShareClickAction(
    val onClick: (ProductListAction.ShareProductList) -> Unit,
    val url: String
): () -> Unit {
    fun shareUrl() = onClick( ProductListAction.ShareProductList(url) )
    override fun invoke() = shareUrl()
}
