/*
 * Supplies device details to DeviceInfo callers from Build constants, the biometric manager for
 * the given context, and a suspending installation-id loader.
 */
package app.device

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import app.coroutines2.SuspendingLoader
import kotlinx.coroutines.runBlocking

internal class DeviceInfoProvider(
    private val context: Context,
    private val installationIdProvider: SuspendingLoader
) : DeviceInfo {

    override val manufacturer: String =
        Build.MANUFACTURER

    override val model: String
        get() = Build.MODEL

    /**
     * True only when the status is BIOMETRIC_SUCCESS; statuses such as no hardware or nothing
     * enrolled give false.
     */
    override fun isBiometricAvailable() =
        BiometricManager.from(context).canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Blocks the calling thread until the loader's save() returns, on every read.
     */
    override val installationId: String
        get() = runBlocking { installationIdProvider.save() as String }
}
