package app.compose.tooling

/** A text link shown under or beside a block (a "more" link, a card's footer). */
data class ActionState(
    val text: TextState,
)
