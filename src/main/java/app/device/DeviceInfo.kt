package app.device

/**
 * Facts about the device the app runs on.
 */
interface DeviceInfo {
    val manufacturer: String

    val model: String

    fun isBiometricAvailable(): Boolean

    /** The app installation's id (also the analytics visitor id). */
    val installationId: String
}
