/*
 * Holds a paragraph's text and the line limit used when drawing it.
 */
package section

data class Paragraph(
    val text: String,
    val maxLines: Int,
)
