/*
 * Builds a system chooser intent for openable content from a FileChooserInput and turns the
 * activity result back into URIs. A result other than RESULT_OK gives null. An OK result gives the
 * clip data URIs, else the single data URI, else an empty array.
 */
package filechooser

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import logging.Logger

class FileChooserContract : ActivityResultContract<FileChooserInput, Array<Uri>?>() {

    override fun createIntent(context: Context, input: FileChooserInput): Intent {
        Logger.info("Show file chooser: $input")

        val openIntent = Intent(Intent.ACTION_GET_CONTENT)
        openIntent.addCategory(Intent.CATEGORY_OPENABLE)

        openIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.isMultiSelect)

        val mimeTypes = input.mimeTypes.toMimeTypeSet()
        if (mimeTypes.size == 1) {
            openIntent.type = mimeTypes.first()
        } else {
            openIntent.type = "*/*"
            openIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
        }

        return Intent.createChooser(openIntent, input.title)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        return if (resultCode == Activity.RESULT_OK) {
            val clipData = intent?.clipData
            val uri = intent?.data
            when {
                // Clip data takes priority over the data URI when both are present.
                clipData != null -> clipData.clipToUris()
                uri != null -> arrayOf(uri)
                else -> emptyArray()
            }
        } else {
            null
        }
    }

    companion object {
        private fun ClipData.clipToUris(): Array<Uri> {
            return Array(itemCount) { index ->
                getItemAt(index).uri
            }
        }
    }
}
