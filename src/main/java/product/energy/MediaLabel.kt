/*
 * A text tag on product media; isDark is true for DARK_LABEL tags and false for LIGHT_LABEL ones.
 */
package product.energy

data class MediaLabel(
    val isDark: Boolean,
    val text: String
)
