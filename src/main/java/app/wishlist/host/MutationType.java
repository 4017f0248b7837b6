/*
 * Enum with two constants, Add and Remove, plus an entries list cached from values().
 */
package app.wishlist.host;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MutationType {
    Add,
    Remove;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
