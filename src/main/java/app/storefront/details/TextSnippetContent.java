/*
 * Holds a single preview text snippet made of a two-part heading and an HTML body. It is built
 * once at class load and returned as the same instance by getPreviewData.
 */
package app.storefront.details;

import app.storefront3.TextSnippetComponent;
import talreria.EvbeDor;

public final class TextSnippetContent {
    public static final TextSnippetContent INSTANCE = new TextSnippetContent();
    public static final int itemLimit = 8;
    /**
     * The body string holds HTML tags: one paragraph element whose text ends mid-sentence.
     */
    private static final TextSnippetComponent TextSnippetPreviewData = new TextSnippetComponent(
        new EvbeDor("Running at", "shop.example"),
        "<p>You can shop the nicest items to make your house your home in the shop.example furniture store. Do you want to get inspiration for your living room, bedroom, dining room, bathroom or simply for </p>"
    );

    private TextSnippetContent() {
    }

    public final TextSnippetComponent getPreviewData() {
        return TextSnippetPreviewData;
    }
}
