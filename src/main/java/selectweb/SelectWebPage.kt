package selectweb

import app.settings.RemoteSettings
import app.url.WebshopUrlCreator

/**
 * The web shop's My Select page. Its path comes from the remote settings; an empty path switches the
 * page off.
 */
class SelectWebPage(
    private val remoteSettings: RemoteSettings,
    private val webshopUrlCreator: WebshopUrlCreator,
) {
    private val path: String
        get() = remoteSettings.getString("global_config_my_select_url", "/nl/account/select")

    val isEnabled: Boolean
        get() = path.isNotEmpty()

    val url: String
        get() = webshopUrlCreator.buildUrl(path)
}
