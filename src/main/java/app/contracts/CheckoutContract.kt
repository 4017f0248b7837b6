/*
 * Opens the checkout page in WebViewActivity and maps that activity's result codes to
 * CheckoutResult. CheckoutStateMachine is notified when checkout starts and when it is canceled.
 * The page URL is a remotely configured path turned into a full URL by WebshopUrlCreator.
 */
package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.checkout.CheckoutActivityResults
import app.checkout.CheckoutResult
import app.checkout.CheckoutStateMachine
import app.settings.RemoteSettings
import app.url.WebshopUrlCreator
import com.evsazo.shop.web.ui.WebViewActivity

class CheckoutContract(
    private val remoteSettings: RemoteSettings,
    private val webshopUrlCreator: WebshopUrlCreator,
    private val checkoutStateMachine: CheckoutStateMachine,
) : CheckoutActivityResults {

    override fun createCheckoutContract() = object : ActivityResultContract<Unit, CheckoutResult>() {

        override fun createIntent(context: Context, input: Unit): Intent {
            // The start is reported when the intent is built, before the activity is launched.
            checkoutStateMachine.onCheckoutStarted()
            val checkoutUrl = buildCheckoutUrl(remoteSettings, webshopUrlCreator)
            return WebViewActivity.createIntent(context, checkoutUrl).apply { putExtra("ischeckout", true) }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): CheckoutResult {
            // Only a cancel notifies the state machine. Codes 100 and 101 map directly to results,
            // and any other code throws, including RESULT_OK.
            return when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    checkoutStateMachine.onCheckoutCanceled()
                    CheckoutResult.CANCELED
                }

                100 -> CheckoutResult.PAYMENT_IN_PROGRESS
                101 -> CheckoutResult.COMPLETED_WITHOUT_PAYMENT
                else -> throw IllegalStateException("Invalid checkout result code: $resultCode")
            }
        }
    }

    companion object {
        fun buildCheckoutUrl(
            remoteSettings: RemoteSettings,
            webshopUrlCreator: WebshopUrlCreator,
        ): String {
            // Falls back to the default path when the remote setting supplies no value.
            val checkoutPath = remoteSettings.getString(
                "global_config_setting_checkout_url",
                "/nl/rnwy/checkout",
            )
            return webshopUrlCreator.buildUrl(checkoutPath)
        }
    }
}
