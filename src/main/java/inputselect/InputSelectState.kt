/*
 * Holds the text, optional image URL and selection flag for one select field.
 */
package inputselect

data class InputSelectState(
    val title: String,
    val imageUrl: String? = null,
    val selected: Boolean = false
)
