package action.handlers

import actions.Action

/** An action this client does nothing for (unknown actions, Airship screen views). */
class NoAction : Action {
    override fun execute() = Unit
}
