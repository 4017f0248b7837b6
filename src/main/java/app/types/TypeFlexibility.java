/*
 * Lists three flexibility states: inflexible, or the upper or the lower bound of a flexible type.
 */
package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TypeFlexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
