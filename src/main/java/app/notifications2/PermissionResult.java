/*
 * Possible permission request outcomes, also exposed as a Kotlin EnumEntries list.
 */
package app.notifications2;

public enum PermissionResult {
    GRANTED,
    DENIED_ONCE,
    DISMISSED,
    DENIED_PERMANENTLY;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
