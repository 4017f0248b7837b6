package app.checkout

import androidx.activity.result.contract.ActivityResultContract

/** Opens the checkout and reads how it ended. */
interface CheckoutActivityResults {
    fun createCheckoutContract(): ActivityResultContract<Unit, CheckoutResult>
}
