/*
 * Stores the selected carousel page through a SavedStateHandle-backed property, so it survives
 * state restoration. It also mirrors the page in a StateFlow for observers. The flow starts from
 * the restored value, which defaults to 0.
 */
package pdp.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lifecycle.events.savedStateProperty

class CarouselSelectionViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(), CounterState {

    private val selectedIndexState =
        savedStateProperty(
            savedStateHandle,
            key = ARG_SELECTED_INDEX,
            defaultValue = 0
        )

    private var selectedIndex: Int by selectedIndexState
    /**
     * This flow is seeded only once, at construction. Any later change must go through
     * setSelectedPage, or the flow and the saved value drift apart.
     */
    private val selectedIndexMutable = MutableStateFlow(selectedIndex)
    private val selectedIndexFlow = selectedIndexMutable

    override fun getSelectedPageState(): StateFlow<Int> {
        return selectedIndexFlow
    }

    /**
     * page is the selected index. It is written to both the saved state and the flow so they
     * stay equal.
     */
    override fun setSelectedPage(page: Int) {
        selectedIndex = page
        // tryEmit on a MutableStateFlow always succeeds. Emitting a value equal to the current one
        // notifies no collector.
        selectedIndexMutable.tryEmit(page)
    }

    companion object {
        const val ARG_SELECTED_INDEX = "ARG_SELECTED_INDEX"
    }
}
