/*
 * Dagger provider that builds the CompatibilityService from a Retrofit instance through the module
 * companion, and throws if that returns null.
 */
package appupdate2;

import app.compatibility.CompatibilityService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class AppUpdateServiceProvider implements Provider {
    public static CompatibilityService get(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppUpdateModule.Companion.createCompatibilityService(retrofit));
    }
}
