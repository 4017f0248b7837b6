/*
 * Three constants, with their values() kept in a private read-only entries list.
 */
package app.sort;

import enums.ReadOnlyList;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;

    private static final ReadOnlyList entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
