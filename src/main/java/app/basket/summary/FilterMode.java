package app.basket.summary;

enum FilterMode {
    FILTER_ACTIVE,
    FILTER_IDLE,
    SHOW_ALL;

    /**
     * $ENTRIES is built from values(), so it follows the declaration order above.
     */
    private static final ji0.a_2 $ENTRIES = ji0.b_2.a(values());
}
