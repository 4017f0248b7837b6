/*
 * Routes content pages by their slug attribute. Two slugs get dedicated actions, and every other
 * slug, including a missing one, opens through IntentRouter.
 */
package app.deeplink

import android.content.Intent
import app.navigation.IntentRouter
import app.network.prisabex.getStringAttribute
import app.url.WebshopUrlCreator
import ixtazo.ParseResult

class CmsPageHandler(private val webshopUrlCreator: WebshopUrlCreator) : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent = when (urlValues.getStringAttribute("slug")) {
        "notificatie-aanzetten" -> Intent("ACTION_SHOW_NOTIFICATION_SETTING")
        "contact" -> createContactIntent(urlValues)
        else -> createCmsIntent(urlValues)
    }

    private fun createCmsIntent(urlValues: ParseResult): Intent {
        // The URL is rebuilt from the path by WebshopUrlCreator rather than reusing the original
        // URL, unlike the contact intent below.
        return IntentRouter.createIntent(
            webshopUrlCreator.buildUrl(urlValues.urlPath),
            "CmsTypeParser",
            titleStyle = "NONE"
        )
    }

    private fun createContactIntent(urlValues: ParseResult): Intent {
        return Intent("ACTION_GO_TO_SERVICE_AND_CONTACT").putExtra(
            "GO_TO_SERVICE_AND_CONTACT_URL",
            urlValues.originalUrl
        )
    }
}
