package appupdate2;

import app.compatibility.CompatibilityService;

import ch0.c_2;
import ch0.d_2;

import wn0.x_2;

public abstract class AppUpdateServiceProvider implements d_2 {
    public static CompatibilityService get(x_2 retrofit) {
        // Each call asks AppUpdateModule again with the given argument. Nothing is cached here.
        return (CompatibilityService) c_2.d(AppUpdateModule.Companion.provideCompatibilityService(retrofit));
    }
}
