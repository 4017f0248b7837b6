package app.basket.select

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/**
 * Listens for the result of the pre-checkout flow.
 */
fun Fragment.listenForCheckoutResult(result: (Boolean) -> Unit) {
    // This key must match the one the pre-checkout flow sets its result under. A missing flag
    // reads as false.
    this.setFragmentResultListener("PreCheckoutSelectPromo") { _, bundle ->
        val proceedToCheckout = bundle.getBoolean("proceedToCheckout", false)
        result(proceedToCheckout)
    }
}
