package pdp.compose;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A writable count paired with a read-only observable view of it.
 */
public interface CounterState {
    void setCount(int value);

    StateFlow<Integer> getCountState();
}
