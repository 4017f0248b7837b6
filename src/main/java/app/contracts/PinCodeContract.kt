package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.result.Outcome
import com.evsazo.shop.pincode.ui.verify.PinCodeVerificationActivity

internal class PinCodeContract : ActivityResultContract<Unit, Outcome>() {

    override fun createIntent(context: Context, input: Unit) =
        PinCodeVerificationActivity.createIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?) = when (resultCode) {
        Activity.RESULT_OK -> Outcome.OK
        Activity.RESULT_CANCELED -> Outcome.CANCELED
        // Code 3 maps to BLOCKED. Any code not listed here throws rather than falling back to a
        // default outcome.
        3 -> Outcome.BLOCKED
        else -> throw IllegalStateException("Unexpected result code $resultCode")
    }
}
