/*
 * Three feedback kinds, Confirm, Error and Info, with entries listing them in declaration order.
 */
package app.ui.components;

public enum FeedbackType {
    Confirm,
    Error,
    Info;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
