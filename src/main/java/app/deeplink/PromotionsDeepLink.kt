/*
 * Returns the same promotions intent every time and ignores all parsed link values.
 */
package app.deeplink

import android.content.Intent
import ixtazo.ParseResult

class PromotionsDeepLink : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent {
        return Intent("ACTION_GO_TO_PROMOTIONS")

    }
}
