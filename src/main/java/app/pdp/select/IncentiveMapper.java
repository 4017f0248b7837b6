/*
 * Wraps a SelectPriceState in a SelectIncentiveState, mapping null input to null output.
 */
package app.pdp.select;

import app.selectblock.SelectPriceState;

import ui.state.SelectIncentiveState;

public final class IncentiveMapper {
    public final SelectIncentiveState toIncentive(SelectPriceState state) {
        return state != null ? new SelectIncentiveState(state) : null;
    }
}
