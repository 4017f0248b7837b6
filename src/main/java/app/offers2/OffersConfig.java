package app.offers2;

import app.analytics.adobe.PageAnalyticsKt;

import java.util.Map;

public final class OffersConfig {

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    public static final OffersConfig INSTANCE = new OffersConfig();

    // Calls the default-arguments variant: mask 2 leaves the second argument at its default.
    private static final Map defaultParams
            = PageAnalyticsKt.pageParams("productOffers", null, 2, null);

    private OffersConfig() {
    }

    public static final int SPAN_COUNT;

    static {
        SPAN_COUNT = 8;
    }

    /**
     * Returns the same map object on every call, and nothing here copies it.
     */
    public final Map getParams() {
        return defaultParams;
    }
}
