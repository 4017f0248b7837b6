package app.product.pricing;

public enum PromoPlacement {

    PROMO,
    SELECT,
    DEFAULT;

    private static final ji0.a_2 entries;

    static {
        // Built once from values(), so the order follows declaration order: PROMO, SELECT,
        // DEFAULT.
        entries = ji0.b_2.a(PromoPlacement.values());
    }
}
