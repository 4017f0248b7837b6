package app.style;

import k2.w_2;

public final class TextStyles {
    /**
     * Single shared instance; the getters return the same style objects on every call.
     */
    public static final TextStyles INSTANCE;

    private static final w_2 titleStyle;

    private static final w_2 summaryStyle;

    public static final int flags;

    static {
        INSTANCE = new TextStyles();

        titleStyle = new w_2("Title", null, 2, null);
        summaryStyle = new w_2("Summary", null, 2, null);

        // Both operands are the same field, so flags always equals w_2.d.
        final int $changed = w_2.d | w_2.d;
        flags = $changed;
    }

    private TextStyles() {
    }

    public final w_2 getSummaryStyle() {
        return summaryStyle;
    }

    public final w_2 getTitleStyle() {
        return titleStyle;
    }
}
