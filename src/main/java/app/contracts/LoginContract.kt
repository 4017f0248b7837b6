/*
 * Launches the login screen with an optional Bundle. The returned LoginResult records whether the
 * screen finished with RESULT_OK and carries the returned intent's extras, which are null when no
 * intent comes back.
 */
package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.result.LoginResult
import com.evsazo.shop.auth.ui.login.AuthenticationActivity

internal class LoginContract : ActivityResultContract<Bundle?, LoginResult>() {

    override fun createIntent(context: Context, input: Bundle?) =
        AuthenticationActivity.createLoginIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?) =
        LoginResult(resultCode == Activity.RESULT_OK, intent?.extras)
}
