/*
 * Maps an account deep link to an Intent by its subType attribute, and returns null when the
 * subType is missing or not listed. Some subTypes get a bare action. The others pass the full
 * original URL, either through IntentRouter or as an extra on a settings action built by
 * createIntentWithUrl.
 */
package app.deeplink

import android.content.Intent
import app.navigation.IntentRouter
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

class AccountLinkHandler : DeepLinkHandler {

    private fun parseAccountType(url: String): Intent {
        return IntentRouter.createIntent(url, "AccountTypeParser")
    }

    private fun goToAccountSettings(url: String): Intent {
        return createIntentWithUrl("ACTION_GO_TO_ACCOUNT_SETTINGS", url)
    }

    private fun goToSettingsOverview(url: String): Intent {
        return createIntentWithUrl("ACTION_GO_TO_SETTINGS_OVERVIEW", url)
    }

    /**
     * Both settings helpers share this builder, so the URL always travels under the same extra key
     * whichever action is chosen.
     */
    private fun createIntentWithUrl(intentAction: String, url: String): Intent {
        return Intent(intentAction).apply {
            putExtra("ARG_GO_TO_ACCOUNT_BROWSER_URL", url)
        }
    }

    override fun toIntent(urlValues: ParseResult): Intent? {
        // 'order-invoices' and 'overview' reach the same settings-overview action, but only
        // 'order-invoices' carries the URL.
        return when (urlValues.getStringAttribute("subType")) {
            "order-overview" -> Intent("ACTION_GO_TO_ORDER_OVERVIEW")
            "order-invoices" -> goToSettingsOverview(urlValues.originalUrl)
            "order-details",
            "select",
            "subscriptions" -> parseAccountType(urlValues.originalUrl)
            "overview" -> Intent("ACTION_GO_TO_SETTINGS_OVERVIEW")
            "order-returnable" -> Intent("ACTION_GO_TO_ORDERS_RETURNABLE")
            "order-returned" -> Intent("ACTION_GO_TO_ORDERS_RETURNED")
            "edit",
            "privacy",
            "newsletters",
            "change-password",
            "payment-methods",
            "addresses" -> goToAccountSettings(urlValues.originalUrl)
            else -> null
        }
    }
}
