package app.offers2;

import app.analytics.adobe.PageAnalyticsKt;

import java.util.Map;

public final class OffersConfig {

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    public static final OffersConfig INSTANCE = new OffersConfig();

    // The friendly page name is the page name, as pageParams' default gives it.
    private static final Map<String, String> defaultParams
            = PageAnalyticsKt.pageParams("productOffers", "productOffers");

    private OffersConfig() {
    }

    public static final int SPAN_COUNT;

    static {
        SPAN_COUNT = 8;
    }

    /**
     * Returns the same map object on every call, and nothing here copies it.
     */
    public final Map<String, String> getParams() {
        return defaultParams;
    }
}
