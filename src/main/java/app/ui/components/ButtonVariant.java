package app.ui.components;

public enum ButtonVariant {
    DEFAULT,
    FILLED,
    ERROR,
    ERROR_COUNTER;

    /**
     * Built once from values(), so reordering the constants changes both ordinals and this order.
     */
    private static final ji0.a_2 entries = ji0.b_2.a(values());
}
