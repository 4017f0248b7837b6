package app.content

/** Basic data for an image. */
data class Image2(val title: String? = null,
                  val url: String?,) {
    /**
     * Prints as "Image" rather than the class name "Image2".
     */
    override fun toString(): String = "Image(title=$title, url=$url)"
}
