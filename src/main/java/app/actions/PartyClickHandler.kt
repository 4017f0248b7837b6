/*
 * Exposes onPartyClick as a four-argument callback; the string, the two nullable strings and the
 * nullable untyped map are forwarded unchanged in the same order, nulls included.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel

internal class PartyClickHandler(private val viewModel: ProductDetailViewModel) : Function4<String, String?, String?, Map<*, *>?, Unit> {
    fun invokeTarget(value: String, second: String?, third: String?, extras: Map<*, *>?) {
        viewModel.onPartyClick(value, second, third, extras)
    }

    override fun invoke(value: String, second: String?, third: String?, extras: Map<*, *>?) {
        invokeTarget(value, second, third, extras)
    }
}
