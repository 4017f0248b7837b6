/*
 * Opens web content and links from a context that must be an AppCompatActivity, since the
 * constructor casts it for the PdpNavigator superclass. openDeepLink shows a page in the web view
 * screen under the book preview title. openLink starts the parser's intent with the allow list
 * skipped. openUrl builds the intent with the allow list applied, attaches referrer and promo
 * code, and opens it in the in-app browser.
 */
package app.navigation5

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.actions.PdpNavigator
import app.navigation.IntentRouter
import app.navigation6.NavigationContext
import app.navigation6.addToIntent
import app.url.UrlParser
import referrer2.Referrer
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.web.ui.WebViewActivity
import resources.StringRes

class UrlNavigator(private val context: Context, private val intentRouter: IntentRouter, private val urlParser: UrlParser) : PdpNavigator(context as AppCompatActivity) {
    override fun openDeepLink(bookPreviewUrl: String) {
        context.startActivity(
            WebViewActivity.createIntent(
                context,
                bookPreviewUrl,
                context.getString(StringRes.book_preview_title),
            ))
    }

    override fun openLink(url: String) {
        urlParser.createIntentForUrl(context, url, shouldIgnoreAllowList = true)?.apply {
            // Intents without a target screen that are not plain views are handled by the main activity
            if(component == null && Intent.ACTION_VIEW != action) {
                component = ComponentName(context, MainActivity::class.java)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            context.startActivity(this)
        }
    }

    override fun openUrl(url: String, promoCode: String?, referrer: String?) {
        urlParser.createIntentForUrl(
            context = context,
            uriString = url,
            shouldIgnoreAllowList = false,
        )?.also {
            // A null referrer leaves the context's referrer null, and if the parser returns no
            // intent nothing is opened.
            it.addToIntent(NavigationContext(referrer = referrer?.let { code -> Referrer(url, code, null, null, false) }, promoCode = promoCode))
            intentRouter.openInAppBrowser(it)
        }
    }
}
