/*
 * Wraps the PIN setup screen as an activity-result contract. Launching it takes no input and
 * builds the setup intent. The screen's result becomes true only when it returns RESULT_OK.
 */
package app.res.themes

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity

internal class PinCodeSetupContractProvider {

    fun createContract(): ActivityResultContract<Unit, Boolean> = PinCodeSetupContract()

    private class PinCodeSetupContract : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit) =
            PinCodeSetupActivity.createIntent(context)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK
    }
}
