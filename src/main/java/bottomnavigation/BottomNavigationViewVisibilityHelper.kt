package bottomnavigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the main shell shows its bottom navigation. Screens hide it (e.g. while bulk editing) and
 * show it again; the bar starts visible.
 */
class BottomNavigationViewVisibilityHelper {

    private val visible = MutableStateFlow(true)

    val visibleFlow: StateFlow<Boolean> get() = visible

    fun setVisible(isVisible: Boolean) {
        visible.value = isVisible
    }
}
