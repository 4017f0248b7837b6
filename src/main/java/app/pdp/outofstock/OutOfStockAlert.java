/*
 * Supplies a fixed out-of-stock state through a StateFlow: a default message and title, with the
 * remaining three fields null.
 */
package app.pdp.outofstock;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OutOfStockAlert implements StockAlertSource {

    private final MutableSharedFlow defaultChannel = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    private final MutableStateFlow alertState = StateFlowKt.MutableStateFlow(new OutOfStockState(
            "Without an option to set an alert.",
            "Out of stock",
            null,
            null,
            null));

    /**
     * Returns the same mutable flow on every call, so a change made through it is seen by every
     * collector.
     */
    @Override
    public MutableStateFlow getStockAlert() {

        return alertState;
    }
}
