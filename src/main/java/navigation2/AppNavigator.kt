/*
 * Starts activities on behalf of the Navigator interface. Intents other than ACTION_VIEW are
 * redirected to MainActivity, and a missing activity is logged and returned as false. openHome
 * sends a home action to MainActivity.
 */
package navigation2

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.evsazo.shop.main.ui.MainActivity

import logging.Logger
import navigation.Navigator

class AppNavigator(
    private val context: Context
) : Navigator {

    override fun startIntent(intent: Intent): Boolean {
        when (intent.action) {
            // VIEW intents keep their own target so the system resolves them.
            Intent.ACTION_VIEW -> Unit
            else -> {
                val reviewComponent = ComponentName(context, MainActivity::class.java)
                intent.component = reviewComponent
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Logger.error(
                e, "No activity found for intent { action: %s, data: %s, package: %s }",
                intent.action, intent.data, intent.`package`
            )
            false
        }
    }

    override fun openHome() = context.startActivity(
        Intent(context, MainActivity::class.java).apply {
            action = "ACTION_GO_TO_HOME"
            // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity instead of recreating it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    )
}
