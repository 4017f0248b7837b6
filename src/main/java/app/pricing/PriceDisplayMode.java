/*
 * Three price display modes, with Kotlin enum entries cached from values().
 */
package app.pricing;

public enum PriceDisplayMode {
    DISCOUNT,
    PRICE_ONLY,
    PRICEOFFDISCOUNT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
