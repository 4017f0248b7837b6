package environment

/**
 * Where the app finds its backend. One setting gives the base address of the API, the GraphQL
 * endpoint and the web shop: the system property "shop.backend.url", else the environment variable
 * SHOP_BACKEND_URL, else a server on this machine.
 */
class ShopEnvironmentSource(
    private val property: (String) -> String? = System::getProperty,
    private val variable: (String) -> String? = System::getenv,
) {
    val backendUrl: String
        get() = (property(PROPERTY)?.takeIf { it.isNotBlank() }
            ?: variable(VARIABLE)?.takeIf { it.isNotBlank() }
            ?: DEFAULT_URL).trimEnd('/')

    companion object {
        const val PROPERTY = "shop.backend.url"
        const val VARIABLE = "SHOP_BACKEND_URL"
        const val DEFAULT_URL = "http://localhost:8080"
    }
}
