package app.result

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

/**
 * The activity result contracts of the account screens: log out (okAction), log in
 * (canceledAction) and PIN verification (blockedAction). (The Java file was this interface's JVM
 * shape: one getter for each.)
 */
interface ActionResults {
    val okAction: ActivityResultContract<Unit, Boolean>
    val canceledAction: ActivityResultContract<Bundle?, LoginResult>
    val blockedAction: ActivityResultContract<Unit, Outcome>
}
