/*
 * Singleton holding one OneTimeFlag for the day-deal long-press tooltip. The flag is created at
 * class load and shared by every getTooltip call.
 */
package app.home2;

import app.flags2.OneTimeFlag;

public final class EvleRixTooltip {
    public static final EvleRixTooltip INSTANCE = new EvleRixTooltip();
    private static final OneTimeFlag tooltip = new OneTimeFlag("Day deal long press tooltip",
            "IS_DAY_DEAL_LONG_PRESS_TOOLTIP_SHOWN");

    public static final int dimension=8;
    private EvleRixTooltip() {
    }

    public final OneTimeFlag getTooltip() {
        return tooltip;
    }
}
