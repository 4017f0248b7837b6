package app.result;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

/**
 * The activity result contracts of the account screens: log out (okAction), log in
 * (canceledAction) and PIN verification (blockedAction).
 */
public interface ActionResults {
    ActivityResultContract<Unit, Boolean> getOkAction();
    ActivityResultContract<Bundle, LoginResult> getCanceledAction();
    ActivityResultContract<Unit, Outcome> getBlockedAction();
}
