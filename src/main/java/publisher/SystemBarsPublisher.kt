package publisher

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Gives the window the status bar a full-screen page asks for: transparent, so the page's header
 * shows behind it, with dark icons unless the night theme is on. A source already shown is
 * skipped unless forced.
 */
class SystemBarsPublisher(private val context: Context, private val systemUiController: SystemUiController) {

    private var shownSource: String? = null

    fun publish(source: String, force: Boolean = false) {
        if (!force && source == shownSource) return
        shownSource = source
        val isNight = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = !isNight)
    }
}

/** The composition's system-bar publisher, one per window controller. */
@Composable
fun koinContextInject(): SystemBarsPublisher {
    val context = LocalContext.current
    val systemUiController = rememberSystemUiController()
    return remember(context, systemUiController) { SystemBarsPublisher(context, systemUiController) }
}
