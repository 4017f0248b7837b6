/*
 * Singleton holding two SemanticsPropertyKey objects named Title and Summary, created once at
 * class load and exposed through getters, plus a flags constant.
 */
package app.style;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class TextStyles {
    public static final TextStyles INSTANCE;

    private static final SemanticsPropertyKey titleStyle;

    private static final SemanticsPropertyKey summaryStyle;

    public static final int flags;

    static {
        INSTANCE = new TextStyles();

        // The trailing 2 and null are the Kotlin default-argument mask and marker, so each key
        // uses the constructor's default for its second parameter.
        titleStyle = new SemanticsPropertyKey("Title", null, 2, null);
        summaryStyle = new SemanticsPropertyKey("Summary", null, 2, null);

        // Both operands are the same field, so flags always equals SemanticsPropertyKey.d.
        final int $changed = SemanticsPropertyKey.d | SemanticsPropertyKey.d;
        flags = $changed;
    }

    private TextStyles() {
    }

    public final SemanticsPropertyKey getSummaryStyle() {
        return summaryStyle;
    }

    public final SemanticsPropertyKey getTitleStyle() {
        return titleStyle;
    }
}
