/*
 * Starts MainActivity, copying the startup context's extras, action and URI, then finishes the
 * current activity, so the context must be an AppCompatActivity.
 */
package launcher

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.evsazo.shop.main.ui.MainActivity
import app.onboarding3.OnboardingEventHandler
import app.startup.StartupContext

class MainActivityStartupHandler(
    private val context: Context,
) : OnboardingEventHandler {
    override fun handle(startupContext: StartupContext) {
        val intent = Intent(context, MainActivity::class.java)
        // Each null field is skipped, so the intent keeps its default for it.
        startupContext.extras?.let { intent.putExtras(it) }
        startupContext.action?.let { intent.action = it }
        startupContext.uri?.let { intent.data = it }
        context.startActivity(intent)
        (context as AppCompatActivity).finish()
    }
}
