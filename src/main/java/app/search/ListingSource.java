/*
 * Three constants, BROWSE, SEARCH and TOP_LIST, with a Kotlin EnumEntries list built once from
 * values().
 */
package app.search;

public enum ListingSource {
    BROWSE,
    SEARCH,
    TOP_LIST;

    private static final kotlin.enums.EnumEntries entries;

    static {
        ListingSource[] source = values();
        entries = kotlin.enums.EnumEntriesKt.enumEntries(source);
    }
}
