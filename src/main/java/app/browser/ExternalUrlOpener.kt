package app.browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a shop address in the device's browser rather than in this app, which also handles the
 * shop's addresses.
 */
class ExternalUrlOpener {

    fun open(uri: Uri, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.packageManager.queryIntentActivities(intent, 0)
            .firstOrNull { it.activityInfo.packageName != context.packageName }
            ?.let { intent.setPackage(it.activityInfo.packageName) }
        context.startActivity(intent)
    }
}
