package app.pincode.navigation

import android.content.Context
import android.content.Intent
import app.login.AuthenticationRouter
import app.url.WebshopUrlCreator

/**
 * Each route builds an intent and starts it from the injected context.
 */
class WebshopNavigator(private val context: Context, private val webshopUrlCreator: WebshopUrlCreator) : AuthenticationRouter {
    override fun openPinCodeSetup() {
        // PinCodeSetupActivity and WebViewActivity are named by class name while they are out of
        // the build; point these back at their createIntent factories when they compile.
        val intent = Intent().setClassName(context, "com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity")
        context.startActivity(intent)
    }

    override fun openForgotPassword() {
        // The path is resolved to a full webshop URL and opened in the in-app web view.
        val url = webshopUrlCreator.buildUrl("/nl/account/forgotpassword.html")
        val intent = Intent().setClassName(context, "com.evsazo.shop.web.ui.WebViewActivity")
            .putExtra("url", url)
        context.startActivity(intent)
    }
}
