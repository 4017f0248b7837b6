package appinfo

import app.environment.ShopEnvironment

object BaseUrlFactory {
    /**
     * Retrofit's base URL: the API host ending in "/", as Retrofit requires.
     */
    @JvmStatic
    fun create(environment: ShopEnvironment): String = environment.apiHost.trimEnd('/') + "/"
}
