package action.handlers

import actions.Action
import app.priratro.mapping.SimplePageViewModel
import com.evsazo.sdui.client.model.SDUIColor

/** Shows the page's slots with the given ids in a dialog. */
class ShowDialog(
    private val viewModel: SimplePageViewModel,
    private val slots: List<String>,
    private val background: SDUIColor?,
    private val dismissible: Boolean,
) : Action {
    override fun execute() {
        viewModel.showSlotReferences(slots, dismissible, background)
    }
}
