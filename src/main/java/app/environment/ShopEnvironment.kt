/*
 * Holds one shop environment's display name, code, hosts, cookie domain and shop API settings as
 * immutable values, with custom hosts off by default.
 */
package app.environment

data class ShopEnvironment(
    val name: String,
    val code: String,
    val webshopHost: String,
    val apiHost: String,
    val shopApi: ShopApi,
    val shoppingContextCookieDomain: String,
    val allowCustomHosts: Boolean = false
) {
    data class ShopApi(
        val host: String,
        val forcePersistedQueries: Boolean
    )
}
