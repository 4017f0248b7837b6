/*
 * Dagger provider that asks the module companion for an AppUpdateManager built from the given
 * context. checkNotNullFromProvides throws if that result is null.
 */
package appupdate2;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.android.play.core.appupdate.AppUpdateManager;

public abstract class AppUpdateManagerProvider implements Provider {
    public static AppUpdateManager get(Context context) {
        return Preconditions.checkNotNullFromProvides(AppUpdateModule.Companion.createAppUpdateManager(context));
    }
}
