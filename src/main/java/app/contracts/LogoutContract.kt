/*
 * Launches the logout screen without input and reports true only for RESULT_OK. A cancel or any
 * other result code yields false.
 */
package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.evsazo.shop.auth.ui.login.AuthenticationActivity

internal class LogoutContract : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit) =
        AuthenticationActivity.createLogoutIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}
