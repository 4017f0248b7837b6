/*
 * Supplies the update manager and the compatibility components, building them from a given Context
 * or Retrofit instance. selectCompatibilityDataSource picks which compatibility source the rest of
 * the app receives, based on a feature flag. The abstract class only hosts companion functions.
 */
package appupdate2

import android.content.Context
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.compatibility.CompatibilityService as ApiCompatibilityService
import app.compatibility.CompatibilityDataSource
import app.compatibility.CompatibilityRepository as CompatibilityServiceDataSource
import app.compatibility.RemoteCompatibilityDataSource
import retrofit2.Retrofit

internal abstract class AppUpdateModule {

    companion object {

        fun createAppUpdateManager(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

        /**
         * Retrofit generates the implementation of CompatibilityService, imported here as
         * ApiCompatibilityService.
         */
        fun createCompatibilityService(retrofit: Retrofit): ApiCompatibilityService =
            retrofit.create(ApiCompatibilityService::class.java)

        fun selectCompatibilityDataSource(
            featureFlags: FeatureFlags,
            compatibilityServiceDataSource: CompatibilityServiceDataSource,
            remoteConfigCompatibilityDataSource: RemoteCompatibilityDataSource,
        ): CompatibilityDataSource {
            // With COMPATIBILITY_ENDPOINT off this returns the remote-config source; with it on,
            // the CompatibilityRepository imported as CompatibilityServiceDataSource.
            return if (!featureFlags.isEnabled(Feature.COMPATIBILITY_ENDPOINT)) {
                remoteConfigCompatibilityDataSource
            } else {
                compatibilityServiceDataSource
            }
        }
    }
}
