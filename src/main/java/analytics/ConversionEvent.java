/*
 * Six kinds of conversion event that callers pass to a tracker; a static list of the entries is
 * built once when the enum loads.
 */
package analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConversionEvent {
    ADD_TO_WISH_LIST,
    ADD_TO_BASKET,
    COMPLETE_REGISTRATION,
    FIRST_PURCHASE,
    LOGIN,
    PURCHASE;

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
