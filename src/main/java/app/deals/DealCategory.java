/*
 * Kinds of deal category; entries keeps values() as a Kotlin EnumEntries list in declaration
 * order.
 */
package app.deals;

public enum DealCategory {
    ALL_DEALS,
    GIFTS,
    GIFT_CARDS,
    SELECT_DEALS,
    SHOP_THE_LOOK,
    SUBCATEGORY,
    TOP_CATEGORY,
    UNKNOWN;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
