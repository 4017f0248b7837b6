package app.filter

/**
 * One colour of a colour filter: a single colour with its value, or the multi-colour option.
 */
sealed class ColorOption {
    abstract val id: String
    abstract val name: String
    abstract val applied: Boolean

    data class SingleColor(
        override val id: String,
        override val name: String,
        val value: String,
        override val applied: Boolean,
    ) : ColorOption()

    data class MultiColor(
        override val id: String,
        override val name: String,
        override val applied: Boolean,
    ) : ColorOption()
}
