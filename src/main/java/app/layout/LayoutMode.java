package app.layout;

/**
 * Two constants; values() and ordinal() follow the declaration order below.
 */
public enum LayoutMode {

    GRID, LIST;

    private static final ji0.a_2 entries = ji0.b_2.a(values());
}
