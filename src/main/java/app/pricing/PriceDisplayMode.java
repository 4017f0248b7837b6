package app.pricing;

public enum PriceDisplayMode {
    DISCOUNT,
    PRICE_ONLY,
    PRICEOFFDISCOUNT;

    /**
     * $ENTRIES is built from values(), so it follows the declaration order above.
     */
    private static final ji0.a_2 $ENTRIES = ji0.b_2.a(values());
}
