package app.compose.markdown

/**
 * A link of a markdown text: its visible text and where it leads.
 */
data class Link(val text: String, val destination: String)
