/*
 * Holds the selected page in a MutableStateFlow starting at 0 and exposes that same flow typed as
 * a read-only StateFlow. Setting a value equal to the current one emits nothing, since StateFlow
 * conflates equal values.
 */
package pdp.compose;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CounterStateImpl implements CounterState {
    private final MutableStateFlow<Integer> mutableSelectedPage = StateFlowKt.MutableStateFlow(0);
    private final StateFlow<Integer> selectedPageState = mutableSelectedPage;

    @Override
    public void setSelectedPage(int page) {
        mutableSelectedPage.setValue(page);
    }

    @Override
    public StateFlow<Integer> getSelectedPageState() {
        return selectedPageState;
    }
}
