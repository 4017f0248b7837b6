package appinfo

import app.environment.ShopEnvironment
import environment.ShopEnvironmentSource

object ShopEnvironmentFactory {
    /**
     * Builds the environment from the source as it is now: the API, the GraphQL endpoint and the
     * web shop all live under the one backend address.
     */
    @JvmStatic
    fun create(source: ShopEnvironmentSource): ShopEnvironment {
        val backend = source.backendUrl
        return ShopEnvironment(
            name = "Backend",
            code = "LOCAL",
            webshopHost = backend,
            apiHost = backend,
            shopApi = ShopEnvironment.ShopApi(host = "$backend/graphql", forcePersistedQueries = false),
            shoppingContextCookieDomain = java.net.URI(backend).host ?: backend,
        )
    }
}
