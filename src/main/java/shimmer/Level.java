/*
 * Two constants, with values() kept in a private EnumEntries list.
 */
package shimmer;

public enum Level {
    LEVEL_ONE,
    LEVEL_TWO;

    private static final kotlin.enums.EnumEntries<Level> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
