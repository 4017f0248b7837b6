package pdp.compose;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * A writable count paired with a read-only observable view of it.
 */
public interface CounterState {
    void setCount(int value);

    SharedFlow getCountState();
}
