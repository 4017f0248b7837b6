package app.device

/**
 * The device the app runs on: its maker and model, the app's installation id, and whether it
 * can check biometrics.
 */
interface DeviceInfo {
    val manufacturer: String
    val model: String
    val deviceName: String get() = model
    val installationId: String
    fun isBiometricAvailable(): Boolean
}
