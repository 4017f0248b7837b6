package filechooser

import android.net.Uri
import androidx.lifecycle.LiveData

/**
 * The file picks a web page asks for: each request is published on [events] for the screen to
 * open the chooser, and the screen hands the chosen files back through [onFilesSelected].
 */
interface FileChooserViewModel : FileChooserCallbacks {
    val events: LiveData<FileChooserInput>

    fun onFilesSelected(uris: Array<Uri>?)
}
