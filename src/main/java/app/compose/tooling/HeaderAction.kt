package app.compose.tooling

/** The action text a block header shows at its end: the block's text link. */
typealias HeaderAction = ActionState
