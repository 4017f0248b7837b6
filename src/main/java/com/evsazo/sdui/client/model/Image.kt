/*
 * Describes an image by a required URL, with ratio, description, colours and shape all optional.
 */
package com.evsazo.sdui.client.model

data class Image(
    val url: String,
    val ratio: Float? = null,
    val contentDescription: String? = null,
    val borderColor: SDUIColor? = null,
    val backgroundColor: SDUIColor? = null,
    val imageShape: ImageShape? = null,
) {
    /**
     * Allows only two shapes, and a null imageShape picks neither.
     */
    enum class ImageShape { RECTANGLE, CIRCLE }
}
