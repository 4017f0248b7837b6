package app.compose.tooling

/** The action text a block header shows at its end. */
data class HeaderAction(
    val text: TextState,
)
