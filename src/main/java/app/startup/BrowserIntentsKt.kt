/*
 * Opens a URI in an installed browser other than this app. It finds browsers by resolving a
 * generic http VIEW intent, then builds one package-targeted intent per browser for the real URI.
 * With exactly one browser it launches directly. With several it shows a chooser.
 */
package app.startup

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

private fun buildBrowsableIntent(uri: Uri) = Intent()
    .setAction(Intent.ACTION_VIEW)
    .addCategory(Intent.CATEGORY_BROWSABLE)
    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    .setData(uri)

fun Context.openInBrowserChooser(
    uri: Uri,
    chooserTitle: String,
) {
    // A bare http URI is queried, so the set of browsers found does not depend on the target URI's
    // scheme or host.
    val httpBaseIntent = buildBrowsableIntent(Uri.fromParts("http", "", null))
    val httpResolveListFlags = PackageManager.MATCH_DEFAULT_ONLY
    // API 33 and later take a ResolveInfoFlags object, while older releases use the deprecated int
    // overload.
    val httpResolveList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.queryIntentActivities(
            httpBaseIntent,
            PackageManager.ResolveInfoFlags.of(httpResolveListFlags.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        packageManager.queryIntentActivities(httpBaseIntent, httpResolveListFlags)
    }
    // This app's own package is dropped, so it is never offered as a browser.
    val specificBrowserIntents = httpResolveList
        .filterNot { it.activityInfo.packageName == packageName }
        .map { buildBrowsableIntent(uri).setPackage(it.activityInfo.packageName) }
        .toMutableList()
    when (specificBrowserIntents.size) {
        // With no other browser installed, the caller must handle this exception.
        0 -> throw ActivityNotFoundException()
        1 -> startActivity(specificBrowserIntents.first())
        else -> {
            // removeAt(0) makes the first browser the chooser target and stops it appearing twice.
            // With three browsers, one is the target and two go into EXTRA_INITIAL_INTENTS.
            val chooserIntent = Intent
                .createChooser(specificBrowserIntents.removeAt(0), chooserTitle)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, specificBrowserIntents.toTypedArray())
            startActivity(chooserIntent)
        }
    }
}
