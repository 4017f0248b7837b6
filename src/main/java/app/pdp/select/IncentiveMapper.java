package app.pdp.select;

import app.selectblock.SelectPriceState;

import ui.state.SelectIncentive;

public final class IncentiveMapper {
    /**
     * A null state maps to null. Otherwise the state is wrapped as is.
     */
    public final SelectIncentive toIncentive(SelectPriceState state) {
        return state != null ? new SelectIncentive(state) : null;
    }
}
