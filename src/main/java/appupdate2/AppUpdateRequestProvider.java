/*
 * Dagger provider that passes the feature flags, the compatibility repository and the remote
 * source to selectCompatibilityDataSource and returns whichever CompatibilityDataSource it picks.
 * A null pick throws in checkNotNullFromProvides instead of being injected.
 */
package appupdate2;

import app.compatibility.CompatibilityDataSource;
import app.compatibility.CompatibilityRepository;
import app.compatibility.RemoteCompatibilityDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evsazo.shop.features.FeatureFlags;

public abstract class AppUpdateRequestProvider implements Provider {
    public static CompatibilityDataSource get(FeatureFlags featureFlags, CompatibilityRepository compatibilityRepository, RemoteCompatibilityDataSource remoteCompatibilityDataSource) {
        return Preconditions.checkNotNullFromProvides(AppUpdateModule.Companion.selectCompatibilityDataSource(featureFlags, compatibilityRepository, remoteCompatibilityDataSource));
    }
}
