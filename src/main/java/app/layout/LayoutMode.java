package app.layout;

/**
 * Two constants; values() and ordinal() follow the declaration order below.
 */
public enum LayoutMode {

    GRID, LIST;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
