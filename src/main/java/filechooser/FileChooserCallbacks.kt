package filechooser

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

/** Opens the file chooser a web page asks for and hands the chosen files to [filePathCallback]. */
interface FileChooserCallbacks {
    fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams)
}
