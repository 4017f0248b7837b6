/*
 * Builds image query parameters: square crops ask for width 640, and other ratios for 960.
 */
package app.tooling

fun buildImageSuffix(ratio: String = "16:9"): String {
    val width = when (ratio) {
        "1:1" -> "640"
        else -> "960"
    }

    return "&quality=80&width=$width&crop=$ratio&auto=webp"
}
