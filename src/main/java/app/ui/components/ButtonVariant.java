/*
 * Four button variants; entries lists them in declaration order through enumEntries.
 */
package app.ui.components;

public enum ButtonVariant {
    DEFAULT,
    FILLED,
    ERROR,
    ERROR_COUNTER;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
