/*
 * Two constants, LIST and GRID, with a Kotlin EnumEntries list built once from values().
 */
package app.search;

public enum ViewMode {

    LIST,
    GRID;

    private static final kotlin.enums.EnumEntries entries;

    static {
        ViewMode[] viewmode = values();
        entries = kotlin.enums.EnumEntriesKt.enumEntries(viewmode);
    }
}
