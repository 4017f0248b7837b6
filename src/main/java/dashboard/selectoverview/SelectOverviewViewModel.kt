/*
 * Builds the select overview state by combining select data with session updates and turning each
 * pair into a SelectOverviewUI. The combined pairs pass through SelectFlow, whose collector reads
 * the web page flag and the repository header on every emission. The result is shared as a
 * StateFlow in viewModelScope, and cancelScope ends that sharing.
 */
package dashboard.selectoverview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionManager
import dashboardentry.DashboardSelectEntryRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import select.SelectData
import select.SelectInteractor
import selectweb.SelectWebPage

class SelectOverviewViewModel(
    private val mySelectWebPage: SelectWebPage,
    selectInteractor: SelectInteractor,
    sessionManager: SessionManager,
    dashboardSelectEntryRepository: DashboardSelectEntryRepository,
) : ViewModel(), SelectOverviewContract {

    /**
     * combine waits until both sources have emitted once, then emits a new pair whenever either
     * one changes.
     */
    private val combinedFlow =
        combine(
            selectInteractor.observeSelectData(),
            sessionManager.observeSession()
        ) { selectData, session ->
            selectData to session.isLoggedIn
        }

    /**
     * Collects upstream only while observed and stops as soon as the last subscriber leaves; until
     * the first pair arrives, observers see an unavailable state with no header.
     */
    override val uiState =
        SelectFlow(combinedFlow, dashboardSelectEntryRepository)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = SelectOverviewUI(false, null)
            )

    override fun cancelScope() {
        // Once this is cancelled, the sharing coroutine stops and uiState keeps its last value.
        viewModelScope.cancel()
    }


    private inner class SelectFlowCollector(
        private val collector: FlowCollector<SelectOverviewUI>,
        private val dashboardSelectEntryRepository: DashboardSelectEntryRepository
    ) : FlowCollector<Pair<SelectData, Boolean>> {
        /**
         * Runs once per upstream pair, so the header is read from the repository again on each
         * select data or session change.
         */
        override suspend fun emit(value: Pair<SelectData, Boolean>) {
            val selectData = value.first
            // Both checks must pass; for example, available select data with a disabled web page
            // yields false.
            val isSelectAvailableForUser = selectData.isSelectAvailable() && mySelectWebPage.isEnabled
            // A header without items is treated as no header
            val selectHeader = dashboardSelectEntryRepository.getSelectHeader()?.takeIf { !it.dashboardItems.isNullOrEmpty() }
            collector.emit(SelectOverviewUI(isSelectAvailableForUser, selectHeader))
        }
    }

    private inner class SelectFlow(
        private val upstream: Flow<Pair<SelectData, Boolean>>,
        private val dashboardSelectEntryRepository: DashboardSelectEntryRepository
    ) : Flow<SelectOverviewUI> {
        override suspend fun collect(collector: FlowCollector<SelectOverviewUI>) {
            // Each collection wraps the downstream collector in a new SelectFlowCollector, so
            // separate collections share no collector.
            upstream.collect(
                SelectFlowCollector(
                    collector = collector,
                    dashboardSelectEntryRepository = dashboardSelectEntryRepository
                )
            )
        }

    }
}
