package appupdate2;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import i90.b_2;

public abstract class AppUpdateManagerProvider implements Provider {
    public static b_2 get(Context context) {
        // Each call asks AppUpdateModule again. Nothing is cached in this class.
        return (b_2) Preconditions.checkNotNullFromProvides(AppUpdateModule.Companion.provideAppUpdateManager(context));
    }
}
