package app.ui.components;

public enum FeedbackType {
    Confirm,
    Error,
    Info;

    /**
     * Built once from values(), so reordering the constants changes both ordinals and this order.
     */
    private static final ji0.a_2 entries = ji0.b_2.a(values());
}
