package app.deals;

public enum DealCategory {
    ALL_DEALS,
    GIFTS,
    GIFT_CARDS,
    SELECT_DEALS,
    SHOP_THE_LOOK,
    SUBCATEGORY,
    TOP_CATEGORY,
    /**
     * UNKNOWN is last; adding constants before it shifts its ordinal.
     */
    UNKNOWN;

    private static final ji0.a_2 entries = ji0.b_2.a(values());
}
