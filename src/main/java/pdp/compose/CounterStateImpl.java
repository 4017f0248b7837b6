package pdp.compose;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CounterStateImpl implements CounterState {
    private final MutableStateFlow<Integer> mutableCount = StateFlowKt.MutableStateFlow(0);
    /**
     * The same object, exposed only through the read-only type.
     */
    private final StateFlow<Integer> countState = mutableCount;

    @Override
    public void setCount(int value) {
        mutableCount.setValue(value);
    }

    @Override
    public StateFlow<Integer> getCountState() {
        return countState;
    }
}
