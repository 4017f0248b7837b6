package client

/**
 * The M2 client identity sent with page requests and basket calls: the anonymous and client ids
 * of the installation, the hook of the page that led here, the page's id and
 * the page's extra context and data (cleared for click measurements).
 */
data class ClientData(
    val anonymousId: String,
    val clientId: String,
    val hookId: String? = null,
    val pageId: String? = null,
    val extraContext: String? = null,
    val extraData: String? = null,
)
