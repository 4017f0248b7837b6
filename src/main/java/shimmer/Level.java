package shimmer;

import enums.ReadOnlyList;

public enum Level {
    LEVEL_ONE,
    LEVEL_TWO;

    /**
     * Built once from values(), so the order is LEVEL_ONE, then LEVEL_TWO.
     */
    private static final ReadOnlyList entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
