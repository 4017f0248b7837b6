package pdp.compose;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A writable selected page index paired with a read-only observable view of it.
 */
public interface CounterState {
    void setSelectedPage(int page);

    StateFlow<Integer> getSelectedPageState();
}
