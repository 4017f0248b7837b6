package action.handlers

import actions.Action

/** An action this client knows and leaves to another part of the page (DSA and price dialogs). */
class IgnoredAction : Action {
    override fun execute() = Unit
}
