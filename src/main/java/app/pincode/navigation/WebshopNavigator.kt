package app.pincode.navigation

import android.content.Context
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import com.evsazo.shop.web.ui.WebViewActivity
import app.login.AuthenticationRouter
import app.url.WebshopUrlCreator

/**
 * Each route builds an intent and starts it from the injected context.
 */
class WebshopNavigator(private val context: Context, private val webshopUrlCreator: WebshopUrlCreator) : AuthenticationRouter {
    override fun openPinCodeSetup() {
        val intent = PinCodeSetupActivity.factory.createIntent(context)
        context.startActivity(intent)
    }

    override fun openForgotPassword() {
        // The path is resolved to a full webshop URL and opened in the in-app web view.
        val url = webshopUrlCreator.buildUrl("/nl/account/forgotpassword.html")
        val intent = WebViewActivity.intentBuilder.createIntent(context, url)
        context.startActivity(intent)
    }
}
