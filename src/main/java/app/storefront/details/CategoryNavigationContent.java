/*
 * Holds one fixed category navigation component for previews, made of a two-part heading and eight
 * category links. The component is built once when the class loads, and getPreviewData returns
 * that same shared instance on every call.
 */
package app.storefront.details;

import app.storefront3.CategoryNavigationComponent;
import app.storefront3.Link2;
import kotlin.collections.CollectionsKt;
import talreria.EvbeDor;

public final class CategoryNavigationContent {
    public static final CategoryNavigationContent INSTANCE = new CategoryNavigationContent();
    /**
     * Public constant of 8. The preview list below holds exactly 8 links, so the sample matches
     * this value with none to spare.
     */
    public static final int itemLimit = 8;
    private static final CategoryNavigationComponent CategoryNavigationPreviewData = new CategoryNavigationComponent(
        new EvbeDor("Shop by", "category"),
        CollectionsKt.q(
            new Link2("Home accessories", ""),
            new Link2("Furniture", ""),
            new Link2("Cooking & dining", ""),
            new Link2("Households long text", ""),
            new Link2("Households 2", ""),
            new Link2("Households 3", ""),
            new Link2("Households 4", ""),
            new Link2("Households 5", "")
        )
    );

    private CategoryNavigationContent() {
    }

    public final CategoryNavigationComponent getPreviewData() {
        return CategoryNavigationPreviewData;
    }
}
