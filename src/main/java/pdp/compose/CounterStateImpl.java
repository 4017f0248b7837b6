package pdp.compose;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CounterStateImpl implements CounterState {
    private final MutableStateFlow mutableCount = StateFlowKt.MutableStateFlow(0);
    /**
     * The same object, exposed only through the read-only type.
     */
    private final SharedFlow countState = mutableCount;

    @Override
    public void setCount(int value) {
        mutableCount.c(value);
    }

    @Override
    public SharedFlow getCountState() {
        return countState;
    }
}
