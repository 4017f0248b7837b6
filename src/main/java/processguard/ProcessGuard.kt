package processguard

import android.app.Application
import android.content.Context

/**
 * Tells the application whether this process is one of the app's side processes (a name after
 * the package's, e.g. `package:remote`), where the app's own start-up is skipped.
 */
object ProcessGuard {

    fun shouldSkipInitialization(context: Context): Boolean {
        val processName = Application.getProcessName() ?: return false
        return processName != context.packageName
    }
}
