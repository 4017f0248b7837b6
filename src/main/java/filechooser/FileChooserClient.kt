/*
 * Passes a WebView file-chooser request to the UI and later sends the picked files back.
 * showFileChooser stores the WebView's callback and publishes a FileChooserInput event.
 * onFilesSelected then hands the URIs to that stored callback, so showFileChooser must run first.
 */
package filechooser

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import lifecycle.events.SingleEventLiveData
import logging.Logger

class FileChooserClient : FileChooserViewModel {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override val events = SingleEventLiveData<FileChooserInput>()

    override fun showFileChooser(
        callback: ValueCallback<Array<Uri>>,
        params: WebChromeClient.FileChooserParams
    ) {
        filePathCallback = callback
        if (params.isCaptureEnabled) {
            // A capture request is still served as plain file selection; only a warning is logged.
            Logger.warn(IllegalArgumentException("WebView requested live media capture. We only support simple file selection."))
        }
        events.value = FileChooserInput(
            title = params.title,
            mimeTypes = params.acceptTypes.toList(),
            isMultiSelect = params.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        )
    }

    override fun onFilesSelected(uris: Array<Uri>?) {
        filePathCallback?.onReceiveValue(uris)
    }
}
