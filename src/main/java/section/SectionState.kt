/*
 * Holds the title and optional paragraph that Section draws.
 */
package section

data class SectionState(
    val title: String,
    val paragraph: Paragraph? = null
)
