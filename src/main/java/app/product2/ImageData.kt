/*
 * Holds an image URL with an optional title that defaults to null.
 */
package app.product2

data class ImageData(val title: String? = null, val url: String)
