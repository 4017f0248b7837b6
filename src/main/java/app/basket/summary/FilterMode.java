/*
 * Three filter states, with Kotlin enum entries cached from values().
 */
package app.basket.summary;

enum FilterMode {
    FILTER_ACTIVE,
    FILTER_IDLE,
    SHOW_ALL;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
