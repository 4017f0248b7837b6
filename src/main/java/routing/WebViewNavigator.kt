package routing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import logging.Logger

/**
 * The browser's [Navigator]: an intent that names no screen and is not a plain view is the main
 * shell's to handle (as `app.navigation5.UrlNavigator.openLink` sends it), reusing the shell in
 * the task.
 */
class WebViewNavigator(private val activity: Activity) : Navigator {

    override fun tryOpen(intent: Intent): Boolean {
        if (intent.component == null && Intent.ACTION_VIEW != intent.action) {
            intent.setClassName(activity, MAIN_ACTIVITY)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        return try {
            activity.startActivity(intent)
            true
        } catch (ex: ActivityNotFoundException) {
            Logger.warn(ex, "No activity found for intent %s", intent)
            false
        }
    }

    override fun goHome() {
        tryOpen(Intent("ACTION_OPEN_HOME"))
    }

    private companion object {
        // Named by class name while the main shell is out of the build (README, "The start").
        const val MAIN_ACTIVITY = "com.evsazo.shop.main.ui.MainActivity"
    }
}
