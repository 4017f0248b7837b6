package home.compose;

import semantics.PropertyKey;

/**
 * Semantics property keys for a home item's index, image URL and target URL. Each key is a single
 * instance, created at class load and identified by its name string.
 */
public final class HomeAnalyticsKeys {
    public static final HomeAnalyticsKeys INSTANCE = new HomeAnalyticsKeys();

    private static final PropertyKey indexKey = new PropertyKey("Index", null, 2, null);

    private static final PropertyKey imageUrlKey = new PropertyKey("ImageUrl", null, 2, null);

    private static final PropertyKey urlKey = new PropertyKey("Url", null, 2, null);
    public static final int $stable = (((PropertyKey.$stable | PropertyKey.$stable) | PropertyKey.$stable) | PropertyKey.$stable);

    private HomeAnalyticsKeys() {}

    public final PropertyKey getIndexKey() {
        return indexKey;
    }

    public final PropertyKey getImageUrlKey() {
        return imageUrlKey;
    }

    public final PropertyKey getUrlKey() {
        return urlKey;
    }
}
