/*
 * Three possible results; entries holds the constants as Kotlin EnumEntries.
 */
package app.result;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Outcome {
    OK, CANCELED, BLOCKED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
