/*
 * Defines three semantics keys, Index, ImageUrl and Url, that tag home composables with analytics
 * data. Each key merges by keeping the parent's value if it is set, else the child's.
 */
package home.compose;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class HomeAnalyticsKeys {
    public static final HomeAnalyticsKeys INSTANCE = new HomeAnalyticsKeys();

    private static final SemanticsPropertyKey indexKey = new SemanticsPropertyKey("Index", (parent, child) -> parent != null ? parent : child);

    private static final SemanticsPropertyKey imageUrlKey = new SemanticsPropertyKey("ImageUrl", (parent, child) -> parent != null ? parent : child);

    private static final SemanticsPropertyKey urlKey = new SemanticsPropertyKey("Url", (parent, child) -> parent != null ? parent : child);
    /**
     * ORs together the key class's stability flag four times. Since all four terms are the same
     * value, the result equals SemanticsPropertyKey.$stable.
     */
    public static final int $stable = (((SemanticsPropertyKey.$stable | SemanticsPropertyKey.$stable) | SemanticsPropertyKey.$stable) | SemanticsPropertyKey.$stable);

    private HomeAnalyticsKeys() {}

    public final SemanticsPropertyKey getIndexKey() {
        return indexKey;
    }

    public final SemanticsPropertyKey getImageUrlKey() {
        return imageUrlKey;
    }

    public final SemanticsPropertyKey getUrlKey() {
        return urlKey;
    }
}
