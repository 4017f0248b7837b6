/*
 * An image for a look summary, with optional URL and orientation.
 */
package app.look

data class LookSummaryImageData(val url: String?, val orientation: ImageOrientation?) {

    enum class ImageOrientation {
        PORTRAIT, LANDSCAPE
    }
}
