package appupdate2;

import app.compatibility.CompatibilityDataSource;
import app.compatibility.CompatibilityRepository;
import app.compatibility.RemoteCompatibilityDataSource;

import ch0.c_2;
import ch0.d_2;

import com.evsazo.shop.features.FeatureFlags;

public abstract class AppUpdateRequestProvider implements d_2 {
    public static CompatibilityDataSource get(FeatureFlags featureFlags, CompatibilityRepository compatibilityRepository, RemoteCompatibilityDataSource remoteCompatibilityDataSource) {
        // All three dependencies pass straight to AppUpdateModule, which builds the data source.
        // This class holds no state and caches nothing.
        return (CompatibilityDataSource) c_2.d(AppUpdateModule.Companion.provideCompatibilityDataSource(featureFlags, compatibilityRepository, remoteCompatibilityDataSource));
    }
}
