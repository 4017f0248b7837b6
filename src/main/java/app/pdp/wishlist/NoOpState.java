/*
 * StateHolder whose lifecycle callbacks do nothing and whose state is always false.
 */
package app.pdp.wishlist;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NoOpState implements StateHolder {
    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public SharedFlow getState() {
        // Each call creates a new flow, so callers never share one instance.
        return StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
