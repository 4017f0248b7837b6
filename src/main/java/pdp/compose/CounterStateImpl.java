package pdp.compose;

import pl0.m0_2;
import pl0.o0_2;
import pl0.y_2;

public final class CounterStateImpl implements CounterState {
    private final y_2 mutableCount = o0_2.a(0);
    /**
     * The same object, exposed only through the read-only type.
     */
    private final m0_2 countState = mutableCount;

    @Override
    public void setCount(int value) {
        mutableCount.c(value);
    }

    @Override
    public m0_2 getCountState() {
        return countState;
    }
}
