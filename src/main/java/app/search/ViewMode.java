package app.search;

public enum ViewMode {

    LIST,
    GRID;

    private static final ji0.a_2 entries;

    static {
        // values() returns the constants in declaration order: LIST, then GRID.
        ViewMode[] viewmode = values();
        entries = ji0.b_2.a(viewmode);
    }
}
