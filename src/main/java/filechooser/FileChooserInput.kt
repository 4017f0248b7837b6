/*
 * Describes one file-chooser request: an optional title, its accept types and a multi-select flag.
 */
package filechooser

data class FileChooserInput(
    val title: CharSequence?,
    val mimeTypes: List<String>,
    val isMultiSelect: Boolean
)
