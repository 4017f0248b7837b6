package client

/**
 * The client's ids sent with a request in the X-M2 header.
 */
data class ClientData(
    val installationId: String,
    val alternateInstallationId: String,
    val shoppingSessionId: String,
)
