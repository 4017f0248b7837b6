package app.content

/** Basic data for a link. */
data class Link2(
    val title: String?,
    /** The fully qualified URL we need to use to open this link. */
    val absoluteUrl: String,
) {
    /**
     * Prints as "Link", like the other content types' shortened names.
     */
    override fun toString(): String = "Link(title=$title, absoluteUrl=$absoluteUrl)"
}
