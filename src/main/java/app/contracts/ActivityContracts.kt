/*
 * Supplies ActionResults with three contracts: logout as okAction, login as canceledAction and PIN
 * code as blockedAction. Each getter builds a new contract instance on every access.
 */
package app.contracts

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.result.ActionResults
import app.result.LoginResult
import app.result.Outcome

class ActivityContracts : ActionResults {

    override val okAction: ActivityResultContract<Unit, Boolean>
        get() = LogoutContract()

    override val canceledAction: ActivityResultContract<Bundle?, LoginResult>
        get() = LoginContract()

    override val blockedAction: ActivityResultContract<Unit, Outcome>
        get() = PinCodeContract()
}
