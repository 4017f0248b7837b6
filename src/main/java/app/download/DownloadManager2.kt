package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import downloads.DownloadDestination
import downloads.DownloadRequest

/**
 * Hands documents (package inserts, manuals, warnings) to the system download manager, which
 * shows a notification once the file is complete.
 */
class DownloadManager2(private val context: Context) {

    fun download(request: DownloadRequest) {
        val uri = Uri.parse(request.url)
        val systemRequest = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        when (request.destination) {
            is DownloadDestination.Downloads ->
                systemRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)
        }
        // The system service lookup can yield null; then nothing is enqueued.
        ContextCompat.getSystemService(context, DownloadManager::class.java)?.enqueue(systemRequest)
    }
}
