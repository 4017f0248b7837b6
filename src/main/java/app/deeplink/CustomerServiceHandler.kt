/*
 * Maps customer service links to a chat, in-app browser or service-and-contact intent by subType.
 * It never returns null, since unknown and missing subTypes fall back to the service-and-contact
 * page.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

class CustomerServiceHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent {
        return when (urlValues.getStringAttribute("subType")) {
            "live-chat", "chatbot", "online-service" -> Intent("ACTION_GO_TO_CHAT")
            "cui-standalone" -> createChatIntent(urlValues)
            "a", "t", "sb" -> Intent("ACTION_GO_TO_INAPP_BROWSER").apply {
                // Tags the browser intent with this parser name as its source.
                putExtra("SOURCE", "CustomerServiceTypeParser")
                putExtra("ACTION_GO_TO_INAPP_BROWSER_URL", urlValues.originalUrl)
            }
            null -> createServiceAndContactIntent(urlValues)
            else -> createServiceAndContactIntent(urlValues)
        }
    }

    private fun createServiceAndContactIntent(urlValues: ParseResult): Intent {
        return Intent("ACTION_GO_TO_SERVICE_AND_CONTACT").putExtra(
            "GO_TO_SERVICE_AND_CONTACT_URL",
            urlValues.originalUrl
        )
    }

    private fun createChatIntent(urlValues: ParseResult): Intent {
        return Intent("ACTION_GO_TO_CHAT").putExtra(
            "GO_TO_CHAT_URL",
            urlValues.originalUrl
        )
    }
}
