package dashboard.selectoverview

import kotlinx.coroutines.flow.StateFlow

/**
 * The account tab's Select entries: whether My Select is offered and the Select header to show.
 */
interface SelectOverviewContract {
    val uiState: StateFlow<SelectOverviewUI>

    /** Stops loading the Select state. */
    fun cancelScope()
}
