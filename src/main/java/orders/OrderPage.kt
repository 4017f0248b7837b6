package orders

import app.settings.RemoteSettings

/**
 * The tabs of the order overview, each a page of the web shop's account section. The page's path
 * comes from the remote settings, with the path below when the key is missing.
 */
enum class OrderPage(val title: Int, private val pathKey: String, private val defaultPath: String) {
    OVERVIEW(R.string.orders_tab_overview, "global_config_orders_overview_url_path", "/account/orders/"),
    RETURNABLE(R.string.orders_tab_returnable, "global_config_orders_returnable_url_path", "/account/orders/returnable/"),
    RETURNED(R.string.orders_tab_returned, "global_config_orders_returned_url_path", "/account/orders/returned/"),
    ;

    fun toWebshopPath(remoteSettings: RemoteSettings): String = remoteSettings.getString(pathKey, defaultPath)
}
