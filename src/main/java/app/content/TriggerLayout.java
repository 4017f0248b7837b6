/*
 * Enumerates two trigger layouts, carousel and list, and caches their entries.
 */
package app.content;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TriggerLayout {
    CAROUSEL,
    LIST;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
