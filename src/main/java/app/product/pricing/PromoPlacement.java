/*
 * Three constants, PROMO, SELECT and DEFAULT, with a Kotlin EnumEntries list built once from
 * values().
 */
package app.product.pricing;

public enum PromoPlacement {

    PROMO,
    SELECT,
    DEFAULT;

    private static final kotlin.enums.EnumEntries entries;

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(PromoPlacement.values());
    }
}
