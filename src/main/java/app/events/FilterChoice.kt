/*
 * Choice entries for a filter list: Hex pairs its title and selection with a color string, while
 * Multi has no color.
 */
package app.events

sealed class FilterChoice {
    abstract val id: String
    abstract val isSelected: Boolean

    data class Multi(
        override val id: String,
        val title: String,
        override val isSelected: Boolean
    ) : FilterChoice()

    data class Hex(
        override val id: String,
        val title: String,
        override val isSelected: Boolean,
        val color: String
    ) : FilterChoice()
}
