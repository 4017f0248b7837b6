package appupdate2;

import android.content.Context;

import ch0.c_2;
import ch0.d_2;

import i90.b_2;

public abstract class AppUpdateManagerProvider implements d_2 {
    public static b_2 get(Context context) {
        // Each call asks AppUpdateModule again. Nothing is cached in this class.
        return (b_2) c_2.d(AppUpdateModule.Companion.provideAppUpdateManager(context));
    }
}
