package app.content;

import enums.EnumEntriesKt;
import enums.ReadOnlyList;

public enum TriggerLayout {
    CAROUSEL,
    LIST;

    /**
     * Read-only list of the constants in declaration order.
     */
    private static final ReadOnlyList entries = EnumEntriesKt.enumEntries(values());
}
