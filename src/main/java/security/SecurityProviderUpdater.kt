package security

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import logging.Logger

/**
 * Updates security providers (based on the Google Play Services version).
 */
class SecurityProviderUpdater(
    private val appContext: Context
) {

    /**
     * Install missing security providers on this device. This method has a side-effect and modifies the security providers, available for the given Context.
     */
    public fun installSecurityProviders() {
        // Only the two Play Services exceptions are caught here; any other exception from the
        // update reaches the caller.
        try {
            Logger.d("Updating security providers...")
            // If this call throws, the success message on the next line is skipped.
            ProviderInstaller.installIfNeeded(appContext)
            Logger.i("Security providers are up to date")
        } catch (gse: GooglePlayServicesRepairableException) { // Google Play Services is not available, but the user can resolve this (e.g. by updating Google Play Services)
            Logger.warn(gse, "User should update Google Play Services")
        } catch (gse: GooglePlayServicesNotAvailableException) { // Google Play Services is not available
            Logger.e(gse, "Unable to use Google Play Services to update the security providers")
        }
    }
}
