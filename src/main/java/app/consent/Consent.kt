package app.consent

data class Consent(
    val language: String,
    val country: String,
    val dataUsage: ConsentDataInfo,
    val dataSharing: ConsentDataInfo?,
) {
    // Special version values of the data usage consent
    val isDataUsageDenied = dataUsage.version == -99
    /**
     * Both flags read only the version, never the preferences map.
     */
    val isDataUsageGranted = dataUsage.version == -66
}
