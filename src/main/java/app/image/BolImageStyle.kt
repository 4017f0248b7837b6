/*
 * Options that BolImage reads to pick its clip, ratio and tint.
 */
package app.image

data class BolImageStyle(
    val ratio: BolImageRatio,
    val customRatio: Float? = null,
    val roundedCorners: Boolean = false,
    val blendMode: Boolean = false,
)
