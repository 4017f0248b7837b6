/*
 * Models an image's size as undefined, a fixed integer size, or a float weight.
 */
package app.page

sealed class ImageSize {
    data object Undefined : ImageSize()
    data class ScaledSize(val size: Int) : ImageSize()
    data class Weight(val weight: Float) : ImageSize()
}
