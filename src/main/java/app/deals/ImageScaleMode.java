/*
 * Image scaling choice, FIT or CROP, also held as Kotlin EnumEntries.
 */
package app.deals;

public enum ImageScaleMode {
    FIT, CROP;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
