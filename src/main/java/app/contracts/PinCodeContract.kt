package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.result.Outcome

internal class PinCodeContract : ActivityResultContract<Unit, Outcome>() {

    // Named by class name while PinCodeVerificationActivity is out of the build; point it back at
    // PinCodeVerificationActivity.createIntent when it compiles.
    override fun createIntent(context: Context, input: Unit) =
        Intent().setClassName(context, "com.evsazo.shop.pincode.ui.verify.PinCodeVerificationActivity")

    override fun parseResult(resultCode: Int, intent: Intent?) = when (resultCode) {
        Activity.RESULT_OK -> Outcome.OK
        Activity.RESULT_CANCELED -> Outcome.CANCELED
        // Code 3 maps to BLOCKED. Any code not listed here throws rather than falling back to a
        // default outcome.
        3 -> Outcome.BLOCKED
        else -> throw IllegalStateException("Unexpected result code $resultCode")
    }
}
