/*
 * Where a search started, with each constant carrying a fixed human-readable label that getLabel
 * returns unchanged.
 */
package app.search3;

public enum SearchOrigin {
    BARCODE("Barcode scanner"),
    HISTORY_CATEGORY("Search history category"),
    HISTORY_QUERY("Search history list"),
    SUGGESTED_CATEGORY("Category suggestion search"),
    SUGGESTED_QUERY("suggested search"),
    TYPED("typed search");

    private final String label;

    SearchOrigin(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
