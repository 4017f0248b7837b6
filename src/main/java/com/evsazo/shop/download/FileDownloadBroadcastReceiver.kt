/*
 * Opens a file once DownloadManager reports its download complete. onReceive reacts only to
 * ACTION_DOWNLOAD_COMPLETE, reads the download id (defaulting to -1 when absent) and passes only
 * ids that downloadFlagStore.isNew accepts to openDownloadedFile. That method asks DownloadManager
 * for the file's URI and MIME type and fires an ACTION_VIEW intent. When no app can handle it, the
 * error is logged and a long toast is shown.
 */
package com.evsazo.shop.download

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.getSystemService
import app.download.InjectingBroadcastReceiver
import app.download.LongFilter
import javax.inject.Inject
import logging.Logger
import resources.StringRes as Strings

class FileDownloadBroadcastReceiver : InjectingBroadcastReceiver() {
    @Inject
    lateinit var downloadFlagStore: LongFilter

    private fun openDownloadedFile(context: Context, downloadId: Long) {
        val downloadManager = requireNotNull(context.getSystemService<DownloadManager>())
        val uri = downloadManager.getUriForDownloadedFile(downloadId)
        val contentType = downloadManager.getMimeTypeForDownloadedFile(downloadId)
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, contentType)
                // NEW_TASK is needed to start an activity from a receiver's context, and the read
                // grant lets the viewer open the content URI.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.instance.error(e, "Failed to open downloaded file: $uri")
            Toast.makeText(context, Strings.openFileError, Toast.LENGTH_LONG).show()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            try {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // The -1 check drops broadcasts without an id before the store is consulted.
                if (downloadId != -1L && downloadFlagStore.isNew(downloadId)) {
                    openDownloadedFile(context, downloadId)
                }
            } catch (e: ClassNotFoundException) {
                Logger.instance.error(e)
            }
        }
    }
}
