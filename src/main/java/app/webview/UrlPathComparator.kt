/*
 * True only when the new path equals the old path plus a trailing slash, e.g. /a/ against /a.
 */
package app.webview

import android.net.Uri

object UrlPathComparator {
    fun isSamePath(newUrl: Uri, oldUrl: Uri): Boolean {
        val targetPath = newUrl.path
        val currentPath = oldUrl.path + "/"
        return targetPath == currentPath
    }
}
