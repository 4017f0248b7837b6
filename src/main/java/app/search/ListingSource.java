package app.search;

public enum ListingSource {
    BROWSE,
    SEARCH,
    TOP_LIST;

    private static final ji0.a_2 entries;

    static {
        // values() returns the constants in declaration order: BROWSE, SEARCH, TOP_LIST.
        ListingSource[] source = values();
        entries = ji0.b_2.a(source);
    }
}
