package pdp.compose;

import pl0.m0_2;

/**
 * A writable count paired with a read-only observable view of it.
 */
public interface CounterState {
    void setCount(int value);

    m0_2 getCountState();
}
