/*
 * Sealed set of text blocks. Each variant passes its text to the base constructor, and `Paragraph`
 * and `ParagraphBox` also carry a title.
 */
package app.events

sealed class ContentBlock(private val content: String) {
    abstract val text: String

    data class Introduction(override val text: String) : ContentBlock(text)
    data class Paragraph(override val text: String, val title: String) : ContentBlock(text)
    data class ParagraphBox(override val text: String, val title: String) : ContentBlock(text)
    data class MainHeader(override val text: String) : ContentBlock(text)
}
