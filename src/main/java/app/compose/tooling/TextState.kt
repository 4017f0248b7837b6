/*
 * Holds the text to render, plus an optional style, line limit and format.
 */
package app.compose.tooling

public data class TextState(
    public val text: String,
    public val style: TextStyleState? = null,
    public val maxLines: Int? = null,
    public val contentType: TextFormat? = TextFormat.PLAIN,
)
