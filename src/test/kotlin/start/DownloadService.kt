package start

import android.app.DownloadManager
import android.content.ContentUris
import android.net.Uri
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager

/**
 * Robolectric's DownloadManager with the two answers a finished download gives that its shadow lacks (its cursor has
 * no media type column): the file's content address and the type the server sent, which [mimeTypes] keeps by id.
 */
@Implements(DownloadManager::class)
class DownloadService : ShadowDownloadManager() {
    @Implementation
    protected fun getUriForDownloadedFile(id: Long): Uri? = getRequest(id)?.takeIf { mimeTypes.containsKey(id) }
        ?.let { ContentUris.withAppendedId(Uri.parse("content://downloads/all_downloads"), id) }

    @Implementation
    protected fun getMimeTypeForDownloadedFile(id: Long): String? = mimeTypes[id]

    companion object {
        val mimeTypes = java.util.concurrent.ConcurrentHashMap<Long, String>()
    }
}
