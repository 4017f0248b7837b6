/*
 * Decides whether a URI falls under a remotely configurable allow-list of hosts and path prefixes.
 * Both lists are read from RemoteSettings on every matchesWhitelist call, so changed remote values
 * apply without recreating the object.
 */
package app.navigation3

import app.settings.RemoteSettings
import java.net.URI

internal class SupportedBolUrls(private val remoteSettings: RemoteSettings) {
    companion object SupportedUrlsHelper {
    }

    private fun whitelistedHosts(): List<String> {
        val hostsConfig = remoteSettings.getString(
            "android_config_whitelisted_hosts",
            "cadeaukaart.shop.example")
        // The setting is one string split on "<>"; blank pieces, such as one left by a trailing
        // "<>", are dropped, so an empty setting yields no hosts.
        return hostsConfig.split("<>").filter { it.isNotBlank() }
    }

    private fun whitelistedPaths(): List<String> {
        val valueFromDefault =
            "/nl/u/<>/nl/w/<>/nl/t/<>/sdd/<>/nl/2ndhand/review_seller<>/nl/select-checkout/<>/nl/subcheckout/gegevens.html<>/nl/upload/<>/nl/m/speelgoedboek/<>/nl/betalen/post-payment.html<>/nl/seller/review_seller<>/nl/2ndhand/review_feedback.html<>/nl/seller/review_feedback<>/nl/2ndhand/review_thankyou.html<>/nl/seller/review_thankyou<>/nl/2ndhand/sellerreview/revision_review_seller.html<>/nl/seller/sellerreview/revision_review_seller<>/nl/2ndhand/sellerreview/revision_review_result.html<>/nl/seller/sellerreview/revision_completed<>/nl/sellerreview/revision.html<>/nl/seller/sellerreview/revision_review_seller"
        val valueFromLhp = remoteSettings.getString(
                "android_config_whitelisted_paths",
                valueFromDefault)
        return valueFromLhp.split("<>").filter { it.isNotBlank() }
    }

    /**
     * The host is compared as a case-insensitive suffix and the path as a case-insensitive prefix;
     * a null host or path counts as no match, e.g. path "/nl/u/42" matches "/nl/u/".
     */
    fun matchesWhitelist(url: URI) : Boolean =
        whitelistedHosts().any { whitelistedHost -> url.host?.endsWith(whitelistedHost, ignoreCase = true) == true } ||
            whitelistedPaths().any { whitelistedPath -> url.path?.startsWith(whitelistedPath, ignoreCase = true) == true }
}
